package app.db.insert

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import com.google.android.gms.internal.ads.zgrj22_2
import java.util.concurrent.Callable

/**
 * DAO of the JigsawAttr table. Writes go through [insertionAdapter] (INSERT OR REPLACE), so a
 * second insert with the same uuid overwrites the row.
 */
class JigsawAttrDao(val db: RoomDatabase) {

    val insertionAdapter = AttrInsertionAdapter(db, 1)

    suspend fun insertAttrs(vararg attrs: com.renleria.puzzle.data.db.entity.JigsawAttr) {
        CoroutinesRoom.execute(db, true, zgrj22_2(5, this, attrs))
    }

    suspend fun deleteAttr(uuid: String) {
        CoroutinesRoom.execute(db, true, Callable {
            val statement = db.compileStatement("DELETE FROM `JigsawAttr` WHERE `uuid` = ?")
            statement.bindString(1, uuid)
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
