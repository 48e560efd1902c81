/*
 * Reads and writes the CollectionAttr table through Room. Inserts go through
 * CoroutinesRoom.execute as a transaction. Page reads share readPage, either inside a suspending
 * read or directly on the caller's thread. Every call uses the fields below, so they must be set
 * first.
 */
package app.db.insert

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.google.android.gms.internal.ads.zgrj22_2
import com.renleria.puzzle.data.db.entity.CollectionAttr
import java.util.concurrent.Callable

/**
 * DAO of the CollectionAttr table (the collections kept on this device). JigsawDb_Impl sets all
 * three fields before handing it out.
 */
class CollectionAttrDao {

    /**
     * Reading any of these lateinit fields before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var db: RoomDatabase
    lateinit var insertionAdapter: AttrInsertionAdapter
    lateinit var deletionOrUpdateAdapter: EntityDeletionOrUpdateAdapter<CollectionAttr>

    /** Stores the rows, replacing a row with the same uuid (zgrj22_2 kind 2). */
    suspend fun insertAttrs(vararg attrs: CollectionAttr) {
        // The true argument runs the insert inside a Room transaction.
        CoroutinesRoom.execute(db, true, zgrj22_2(2, this, attrs))
    }

    /** A page of collections, newest first. */
    suspend fun queryCollections(limit: Int, offset: Int): List<CollectionAttr> =
        CoroutinesRoom.execute(db, false, CancellationSignal(), Callable { readPage(limit, offset) })

    /** The same page read on the calling thread. */
    fun getAttrsOfPage(limit: Int, offset: Int): List<CollectionAttr> = readPage(limit, offset)

    private fun readPage(limit: Int, offset: Int): List<CollectionAttr> {
        // The 2 is the number of ? placeholders; the query is released in the finally block.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM `CollectionAttr` ORDER BY `modifyTime` DESC LIMIT ? OFFSET ?", 2
        )
        // Bind indices start at 1. For example, limit 20 and offset 40 returns rows 41 to 60 of
        // the newest-first order.
        query.bindLong(1, limit.toLong())
        query.bindLong(2, offset.toLong())
        val cursor = query(db, query, false, null)
        try {
            // Indices are looked up once by column name; a missing column throws.
            val uuidIndex = getColumnIndexOrThrow(cursor, "uuid")
            val modifyTimeIndex = getColumnIndexOrThrow(cursor, "modifyTime")
            val unlockIndex = getColumnIndexOrThrow(cursor, "unlock")
            val jsonTextIndex = getColumnIndexOrThrow(cursor, "jsonText")
            val list = ArrayList<CollectionAttr>(cursor.count)
            while (cursor.moveToNext()) {
                // unlock is stored as an integer, and any nonzero value reads as true.
                list.add(
                    CollectionAttr(
                        cursor.getString(uuidIndex),
                        cursor.getLong(modifyTimeIndex),
                        cursor.getInt(unlockIndex) != 0,
                        cursor.getString(jsonTextIndex)
                    )
                )
            }
            return list
        } finally {
            // Runs on success and on exceptions alike; an empty page returns an empty list.
            cursor.close()
            query.release()
        }
    }
}
