/*
 * Sends one CollectionAttr through the collection attribute DAO in a Room transaction, then posts
 * a CollectionChangeEvent for the related CollectionItem on the default EventBus.
 */
package app.db

import androidx.room.CoroutinesRoom
import com.google.android.gms.internal.ads.zgrj22_2
import com.renleria.puzzle.data.db.JigsawDb
import com.renleria.puzzle.data.db.JigsawDb_Impl
import org.greenrobot.eventbus.EventBus
import com.renleria.puzzle.data.db.entity.CollectionAttr
import com.renleria.puzzle.data.event.CollectionChangeEvent
import app.jigsaw.mapper.CollectionItem

class CollectionChangeEvent2(
    private val attr: CollectionAttr,
    private val dao: CollectionItem
) {

    suspend fun run() {
        JigsawDb.dbLock.value.collectionAttrDao().run {
            val attrs = arrayOf(attr)
            // execute suspends until the transactional call returns, so subscribers are notified
            // only after the database call; the attr goes in wrapped in a one-element array.
            CoroutinesRoom.execute(db as JigsawDb_Impl, true, zgrj22_2(2, this, attrs))
            val event = CollectionChangeEvent(dao)
            // 事件分发失败时忽略
            try {
                EventBus.getDefault().post(event)
            } catch (e: Throwable) {
            }
        }
    }

}
