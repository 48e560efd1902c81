/*
 * Runs a transactional database call on the collection attribute DAO with the collection's uuid,
 * then posts a CollectionDeletedEvent carrying the whole collection on the default EventBus.
 */
package app.db

import androidx.room.CoroutinesRoom
import com.google.android.gms.internal.ads.zgrj22_2
import com.renleria.puzzle.data.db.JigsawDb
import com.renleria.puzzle.data.db.JigsawDb_Impl
import org.greenrobot.eventbus.EventBus
import com.renleria.puzzle.data.event.CollectionDeletedEvent
import app.jigsaw.mapper.CollectionItem

class CollectionDeleteEvent(
    private val collection: CollectionItem
) {

    suspend fun run() {
        JigsawDb.dbLock.value.collectionAttrDao().run {
            // Only the uuid reaches the database call; the full CollectionItem is kept for the
            // event, so subscribers still get its fields.
            CoroutinesRoom.execute(db as JigsawDb_Impl, true, zgrj22_2(3, this, collection.uuid))
            val event = CollectionDeletedEvent(collection)
            // 事件分发失败时忽略
            try {
                EventBus.getDefault().post(event)
            } catch (e: Throwable) {
            }
        }
    }


}
