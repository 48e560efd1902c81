/*
 * Gathers puzzle data access in one place: paged collection and progress queries mapped into
 * UI-ready items, an in-memory attribute cache whose writes also persist to the database, and a
 * lazily loaded first in-progress detail. saveAttr updates the cache under its lock before
 * launching the insert, so getAttr sees the new value at once while inserts run one at a time in
 * submission order on a single-parallelism IO scope. awaitInitialDetail runs the first-record
 * query only while loadPending is set, then returns cachedDetail.
 */
package app.db

import com.renleria.puzzle.bean.CollectionBean
import com.renleria.puzzle.data.db.JigsawDb
import com.renleria.puzzle.data.db.entity.CollectionAttr
import com.renleria.puzzle.data.db.entity.JigsawAttr
import com.renleria.puzzle.data.model.JigsawDetail
import com.renleria.puzzle.data.model.ProgressDetail
import kotlin.jvm.Volatile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.jigsaw.mapper.CollectionItem
import app.jigsaw.mapper.ProgressMapper

/**
 * 单例负责把数据库访问收敛到一个地方。
 *
 * 这里统一：列表拉取、视图映射、本地缓存、单协程串行化。
 */
object JigsawRepository {

    /** 初始化时的第一条待显示的拼图详情 */
    var cachedDetail: JigsawDetail? = null

    @Volatile
    var isReady: Boolean = false

    /** The puzzle being played and not yet finished (the play screen sets it; null once finished). */
    @Volatile
    var lastPlaying: JigsawDetail? = null

    /** Whether the puzzle last played was finished. */
    @Volatile
    var lastFinished: Boolean = false

    /** 串行执行数据库写入的协程作用域（并发度 1）。 */
    val scope = CoroutineScope(Dispatchers.IO.limitedParallelism(1))

    /** 首条拼图详情是否仍待加载 */
    private var loadPending = true

    /** 内存缓存的属性对象 Map（线程安全） */
    val attrCache = mutableMapOf<String, JigsawAttr>()

    /** 以 uuid 为键的内存 Map */
    val uuidMap = mutableMapOf<String, Any>()

    // ================================================================
    // 内存缓存操作
    // ================================================================

    /** 取得内存缓存或新建空属性对象 */
    fun getAttr(uuid: String): JigsawAttr = synchronized(attrCache) {
        // On a miss, getOrPut stores a fresh JigsawAttr, so later calls for the same uuid get that
        // same instance; the lock keeps two threads from each creating one.
        attrCache.getOrPut(uuid) { JigsawAttr(uuid) }
    }

    /** 判断 uuid 是否已在 Map 中（O(1)） */
    fun containsUuid(uuid: String): Boolean = uuidMap.containsKey(uuid)

    /**
     * 把属性写入缓存，并在后台写入数据库。
     */
    fun saveAttr(attr: JigsawAttr) {
        // The cache is updated under the same lock as getAttr, so readers see the new attr before
        // the database insert finishes.
        synchronized(attrCache) {
            attrCache[attr.uuid] = attr
        }
        // saveAttr returns without waiting for the insert.
        scope.launch {
            JigsawDb.dbLock.value.jigsawAttrDao().insertAttrs(attr)
        }
    }

    // ================================================================
    // 列表
    // ================================================================

    /**
     * 分页查询，返回 UI 可直接消费的 [CollectionItem] 列表。
     */
    suspend fun loadCollections(offset: Int, limit: Int): List<CollectionItem> {
        return JigsawDb.dbLock.value.collectionAttrDao()
            .queryCollections(offset, limit)
            .map { attr ->
                // JSON 为空或解析失败时使用默认的 CollectionBean
                val jsonText = attr.jsonText
                // A null jsonText or any exception from Gson leaves bean null, and a default
                // CollectionBean then takes its place, so every row still yields an item.
                var bean: CollectionBean? = null
                if (jsonText != null) {
                    try {
                        bean = CollectionAttr.gson.fromJson(jsonText, CollectionBean::class.java)
                    } catch (e: Throwable) {
                    }
                }
                CollectionItem(attr.uuid, bean ?: CollectionBean(), attr.unlock)
            }
    }

    // ================================================================
    // 初始加载
    // ================================================================

    /**
     * 加载第一条“进行中”拼图并缓存到 [cachedDetail]。
     * 无论是否有数据，[loadPending] 都置为 false。
     */
    suspend fun loadInitialDetail() {
        // In loadProgressDetails's parameter order these arguments are limit 1, offset 0, finished
        // false, so at most one unfinished record comes back.
        val list = JigsawDb.dbLock.value.progressAttrDao()
            .queryProgress(1, 0, false)
        if (list.isNotEmpty()) {
            cachedDetail = ProgressMapper.toProgressDetails(list)[0]
        }
        // Cleared even when the list is empty, so an empty result is not queried again and
        // cachedDetail stays null.
        loadPending = false
    }

    /**
     * 分页查询 [JigsawDetail] 列表。
     */
    suspend fun loadProgressDetails(
        limit: Int, offset: Int, finished: Boolean
    ): List<ProgressDetail> {
        return ProgressMapper.toProgressDetails(
            JigsawDb.dbLock.value.progressAttrDao().queryProgress(limit, offset, finished)
        )
    }

    /**
     * 若首条拼图详情仍待加载，则先在 IO 线程加载，然后返回 [cachedDetail]。
     */
    suspend fun awaitInitialDetail(): JigsawDetail? {
        // Once a load has finished, later calls skip the query and return the cached value, which
        // may be null.
        if (loadPending) {
            withContext(Dispatchers.IO) {
                loadInitialDetail()
            }
        }
        return cachedDetail
    }
}
