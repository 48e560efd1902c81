/*
 * Persists a puzzle's state. The attr row is written through the JigsawAttr DAO inside a
 * transaction, then a ProgressAttr snapshot is written the same way with the current time, a
 * finished flag and the bean as JSON, and finally a JigsawChangeEvent is posted.
 */
package app.db

import androidx.room.CoroutinesRoom
import com.google.android.gms.internal.ads.zgrj22_2
import com.renleria.puzzle.data.db.JigsawDb
import com.renleria.puzzle.data.db.entity.ProgressAttr
import com.renleria.puzzle.data.event.JigsawChangeEvent
import com.renleria.puzzle.data.model.JigsawDetail
import org.greenrobot.eventbus.EventBus

suspend fun JigsawDetail.saveProgress() {
    val jigsawAttrDao = JigsawDb.dbLock.value.jigsawAttrDao()
    CoroutinesRoom.execute(jigsawAttrDao.db, true, zgrj22_2(5, jigsawAttrDao, arrayOf(attr)))
    val bean = bean
    // finished is true at progress 100 or above; for example, 99 gives false and 100 gives true.
    val progressAttr = ProgressAttr(bean.uuid, System.currentTimeMillis(), attr.progress >= 100).also {
        // 更新数据
        it.jsonText = try {
            // If serialization fails, an empty string is stored instead of aborting the save.
            ProgressAttr.gson.toJson(bean)
        } catch (e: Throwable) {
            ""
        }
    }
    val progressAttrDao = JigsawDb.dbLock.value.progressAttrDao()
    CoroutinesRoom.execute(progressAttrDao.db, true, zgrj22_2(8, progressAttrDao, arrayOf(progressAttr)))
    val event = JigsawChangeEvent(this)
    try {
        // Posting errors are swallowed, so a failure here never propagates after both writes have
        // completed.
        EventBus.getDefault().post(event)
    } catch (e: Throwable) {
    }
}
