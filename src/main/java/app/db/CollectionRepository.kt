package app.db

import app.jigsaw.mapper.CollectionItem
import com.renleria.puzzle.data.db.JigsawDb
import com.renleria.puzzle.data.db.entity.CollectionAttr
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The collections kept on this device (table CollectionAttr, read back by
 * JigsawRepository.loadCollections with their unlock flag).
 */
object CollectionRepository {

    /**
     * Marks the collection unlocked at once (the page reads item.pinned) and stores it, with its
     * bean as JSON, in the background.
     */
    fun unlockCollection(item: CollectionItem) {
        item.pinned = true
        val attr = CollectionAttr(item.uuid, System.currentTimeMillis(), true, CollectionAttr.gson.toJson(item.bean))
        GlobalScope.launch(Dispatchers.IO) {
            JigsawDb.dbLock.value.collectionAttrDao().insertAttrs(attr)
        }
    }
}
