/*
 * Reads pages of ProgressAttr rows, finished or in progress, inside a suspending Room read. It
 * also deletes one row by uuid inside a transaction. The query is built and bound before the read
 * starts, then closed and released by the read block.
 */
package app.db.insert

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.renleria.puzzle.data.db.entity.ProgressAttr
import java.util.concurrent.Callable

/**
 * DAO of the ProgressAttr table: one row per puzzle played, with its finished flag and the
 * puzzle's JSON. Pages are newest first by modifyTime.
 */
class ProgressAttrDao(val db: RoomDatabase) {

    /**
     * Built at construction with the same db as the reads and deletes.
     */
    val insertionAdapter = AttrInsertionAdapter(db, 2)

    /** [finished] picks the finished puzzles (true) or the ones in progress (false). */
    suspend fun queryProgress(limit: Int, offset: Int, finished: Boolean): List<ProgressAttr> {
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM `ProgressAttr` WHERE `finished` = ? ORDER BY `modifyTime` DESC LIMIT ? OFFSET ?", 3
        )
        // SQLite has no boolean type, so the flag is bound as 1 or 0 to match the stored integers.
        query.bindLong(1, if (finished) 1L else 0L)
        query.bindLong(2, limit.toLong())
        query.bindLong(3, offset.toLong())
        // false means the read is not wrapped in a transaction. The CancellationSignal lets a
        // cancelled coroutine stop the query.
        return CoroutinesRoom.execute(db, false, CancellationSignal(), Callable {
            val cursor = query(db, query, false, null)
            try {
                val uuidIndex = getColumnIndexOrThrow(cursor, "uuid")
                val modifyTimeIndex = getColumnIndexOrThrow(cursor, "modifyTime")
                val finishedIndex = getColumnIndexOrThrow(cursor, "finished")
                val jsonTextIndex = getColumnIndexOrThrow(cursor, "jsonText")
                val list = ArrayList<ProgressAttr>(cursor.count)
                while (cursor.moveToNext()) {
                    // jsonText may be NULL in a row, so isNull is checked before reading it as a
                    // string.
                    list.add(
                        ProgressAttr(
                            cursor.getString(uuidIndex),
                            cursor.getLong(modifyTimeIndex),
                            cursor.getInt(finishedIndex) != 0,
                            if (cursor.isNull(jsonTextIndex)) null else cursor.getString(jsonTextIndex)
                        )
                    )
                }
                list
            } finally {
                // The cursor is closed before the query goes back to Room's pool.
                cursor.close()
                query.release()
            }
        })
    }

    /**
     * A uuid with no row deletes nothing and does not throw.
     */
    suspend fun deleteProgress(uuid: String) {
        CoroutinesRoom.execute(db, true, Callable {
            val statement = db.compileStatement("DELETE FROM `ProgressAttr` WHERE `uuid` = ?")
            statement.bindString(1, uuid)
            // setTransactionSuccessful is reached only if the delete did not throw, so
            // endTransaction either commits or rolls back.
            db.beginTransaction()
            try {
                statement.executeUpdateDelete()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
                statement.close()
            }
        })
    }
}
