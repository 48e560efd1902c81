/*
 * Fills the in-memory repository state from the database during initialisation. It pages
 * JigsawAttr rows, newest modifyTime first, into a list and merges them into
 * JigsawRepository.attrCache. Next it pages every collection attribute row and rebuilds
 * JigsawRepository.uuidMap from their uuids. Last it calls JigsawRepository.loadInitialDetail. The
 * steps run in that order within one suspend call, and each shared map is written only while its
 * own monitor is held.
 */
package app.db

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.google.android.gms.internal.ads.zgrj22_2
import com.renleria.puzzle.data.db.JigsawDb
import com.renleria.puzzle.data.db.JigsawDb_Impl
import com.renleria.puzzle.data.db.entity.JigsawAttr

class JigsawSyncLoader {

    suspend fun load() {

        // 每页默认加载500个，最多加载8个页面（4000个数据）；
        // 初始化内容包括：
        // 1、加载数据attr为内存对象；
        // 2、加载所有Collection的uuid到内存中；
        // 3、加载Detail到表格中；


        val sabcdefghi = mutableListOf<JigsawAttr>()
        val dao1 = JigsawDb.dbLock.value.jigsawAttrDao()
        var isOver = false
        var sz = 500
        var offset = 0
        // Each pass fetches one page of sz rows at the current offset; a page shorter than sz
        // means no rows remain.
        while (!isOver && sabcdefghi.size <= 8 * sz) {
            val query = RoomSQLiteQuery.acquire(
                "select * from JigsawAttr order by JigsawAttr.modifyTime desc limit ? offset ?",
                2
            )
            query.bindLong(1, sz.toLong())
            query.bindLong(2, offset.toLong())
            val signal = CancellationSignal()
            @Suppress("UNCHECKED_CAST")
            sabcdefghi.addAll(
                (CoroutinesRoom.execute(
                    dao1.db as JigsawDb_Impl,
                    false,
                    signal,
                    zgrj22_2(7, dao1, query)
                ) as List<JigsawAttr>).apply {
                    // Offset moves by the rows actually returned, e.g. a full page of 500 moves it
                    // from 0 to 500 for the next query.
                    offset += size
                    if (sz > size) {
                        isOver = true
                    }
                }
            )
        }
        sabcdefghi.size

        synchronized(JigsawRepository.attrCache) {
            if (JigsawRepository.attrCache.isEmpty()) {
                sabcdefghi.forEach { attr ->
                    JigsawRepository.attrCache[attr.uuid] = attr
                }
            } else {
                // Cached entries keep their existing objects and take the loaded fields through
                // copyAttr; uuids not yet cached are inserted.
                sabcdefghi.forEach { attr ->
                    (JigsawRepository.attrCache[attr.uuid]?.also {
                        it.copyAttr(attr)
                    } ?: run {
                        JigsawRepository.attrCache[attr.uuid] = attr
                    })
                }
            }
        }


        val sa = mutableListOf<String>()
        isOver = false
        offset = 0
        while (!isOver) {
            val dao = JigsawDb.dbLock.value.collectionAttrDao()
            dao.getAttrsOfPage(sz, offset).apply {
                if (sz > size) {
                    isOver = true
                }
            }.also {
                if (it.isNotEmpty()) {
                    sa.addAll(
                        it.map { uuid ->
                            uuid.uuid
                        }
                    )
                }
                offset += it.size
            }
        }
        // 初始化全部uuid
        synchronized(JigsawRepository.uuidMap) {
            // Cleared first so uuids no longer in the table do not survive; each entry uses the
            // uuid as both key and value.
            JigsawRepository.uuidMap.clear()
            sa.forEach {
                JigsawRepository.uuidMap[it] = it
            }
        }
        /**
         * 初始化详情DB
         */
        JigsawRepository.loadInitialDetail()

        /**
         * 初始化完成！！！！！！！！！！！！！！！！！！！！！！！！！！！
         */
        JigsawRepository.isReady = false
    }
}
