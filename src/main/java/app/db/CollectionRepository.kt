package app.db

import app.jigsaw.mapper.CollectionItem
import app.tasks.TaskRunner
import com.renleria.puzzle.data.db.entity.CollectionAttr
import kotlinx.coroutines.launch

/**
 * The collections kept on this device (table CollectionAttr, read back by
 * JigsawRepository.loadCollections with their unlock flag).
 */
object CollectionRepository {

    /**
     * Marks the collection unlocked at once (the page reads item.pinned, the lists
     * JigsawRepository.containsUuid) and stores it, with its bean as JSON, in the background;
     * the store then posts CollectionChangeEvent.
     */
    fun unlockCollection(item: CollectionItem) {
        item.pinned = true
        synchronized(JigsawRepository.uuidMap) {
            JigsawRepository.uuidMap[item.uuid] = item.uuid
        }
        val attr = CollectionAttr(item.uuid, System.currentTimeMillis(), true, CollectionAttr.gson.toJson(item.bean))
        TaskRunner.launch { CollectionChangeEvent2(attr, item).run() }
    }
}
