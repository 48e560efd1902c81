/*
 * Deletes a puzzle's attribute row and then its progress row by uuid, and only then broadcasts a
 * deletion event.
 */
package app.db

import com.renleria.puzzle.data.db.JigsawDb
import com.renleria.puzzle.data.event.JigsawDeletedEvent
import com.renleria.puzzle.data.model.JigsawDetail
import org.greenrobot.eventbus.EventBus

/**
 * 统一的拼图删除入口。
 *
 * 删除属性表与进度表中的记录，然后广播删除事件。
 */
object JigsawDeleter {

    suspend fun delete(detail: JigsawDetail) {
        JigsawDb.dbLock.value.jigsawAttrDao().deleteAttr(detail.uuid)
        JigsawDb.dbLock.value.progressAttrDao().deleteProgress(detail.uuid)
        // runCatching stops a posting failure from reaching the caller once both rows are already
        // gone.
        runCatching { EventBus.getDefault().post(JigsawDeletedEvent(detail)) }
    }
}
