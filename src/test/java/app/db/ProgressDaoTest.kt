/*
 * Exercises the Room DAOs for progress and collection rows against an in-memory JigsawDb. The
 * database is built fresh before each test and closed after it, so no rows carry over. Rows are
 * written by running zgrj22_2 through CoroutinesRoom.execute in a transaction, then read back with
 * the paging queries.
 */
package app.db

import androidx.room.CoroutinesRoom
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.internal.ads.zgrj22_2
import com.renleria.puzzle.data.db.JigsawDb
import com.renleria.puzzle.data.db.entity.CollectionAttr
import com.renleria.puzzle.data.db.entity.ProgressAttr
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The My tab's lists: progress rows saved the way saveProgress saves them, read back and deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProgressDaoTest {

    private lateinit var db: JigsawDb

    @Before
    fun open() {
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), JigsawDb::class.java).build()
    }

    @After
    fun close() = db.close()

    /**
     * Blocks until the transactional write finishes, so the queries that follow see every row.
     */
    private fun save(vararg rows: ProgressAttr) = runBlocking {
        val dao = db.progressAttrDao()
        CoroutinesRoom.execute(dao.db, true, zgrj22_2(8, dao, arrayOf(*rows)))
    }

    @Test
    fun inProgressAndFinishedAreListedApartNewestFirst() = runBlocking {
        save(ProgressAttr("a", 100L, false, "{}"), ProgressAttr("b", 300L, false, "{}"), ProgressAttr("c", 200L, true, "{}"))
        val dao = db.progressAttrDao()
        // queryProgress(limit, offset, finished) keeps only rows with that flag, newest modify
        // time first. So b (300) comes before a (100), and c (200) is finished and appears only in
        // the finished list.
        assertEquals(listOf("b", "a"), dao.queryProgress(60, 0, false).map { it.uuid })
        assertEquals(listOf("c"), dao.queryProgress(60, 0, true).map { it.uuid })
        // Offset 1 skips b, the newest unfinished row, leaving a.
        assertEquals(listOf("a"), dao.queryProgress(60, 1, false).map { it.uuid })
    }

    @Test
    fun deleteRemovesOnlyThatPuzzle() = runBlocking {
        save(ProgressAttr("a", 100L, false, "{}"), ProgressAttr("b", 200L, false, "{}"))
        db.progressAttrDao().deleteProgress("a")
        assertEquals(listOf("b"), db.progressAttrDao().queryProgress(60, 0, false).map { it.uuid })
    }

    @Test
    fun savingAgainReplacesTheRow() = runBlocking {
        save(ProgressAttr("a", 100L, false, "{}"))
        // The same uuid saved again replaces the row: a moves from the unfinished list to the
        // finished one with modify time 200.
        save(ProgressAttr("a", 200L, true, "{}"))
        assertEquals(0, db.progressAttrDao().queryProgress(60, 0, false).size)
        assertEquals(listOf(200L), db.progressAttrDao().queryProgress(60, 0, true).map { it.modifyTime })
    }

    @Test
    fun deletedCollectionLeavesTheList() = runBlocking {
        val dao = db.collectionAttrDao()
        CoroutinesRoom.execute(dao.db, true, zgrj22_2(2, dao, arrayOf(CollectionAttr("x", 1L, true, "{}"), CollectionAttr("y", 2L, false, "{}"))))
        CoroutinesRoom.execute(dao.db, true, zgrj22_2(3, dao, "y"))
        assertEquals(listOf("x"), dao.queryCollections(20, 0).map { it.uuid })
    }
}
