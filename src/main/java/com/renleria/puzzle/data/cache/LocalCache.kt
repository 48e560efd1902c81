package com.renleria.puzzle.data.cache

import app.cache3.CacheCollectionDetailCoroutine
import app.cache3.CacheInitDataCoroutine
import app.cache3.ImageRegistry
import app.cache3.StoreCollectionDetailCoroutine
import app.init.FileUtils
import app.storage.MmkvPreferences
import com.google.gson.Gson
import com.renleria.puzzle.bean.CollectionBean
import com.renleria.puzzle.bean.InitBean
import com.renleria.puzzle.bean.JigsawBean
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Local copies of the server's lists, kept as JSON in one MMKV store. A list is read from the
 * store; when the store has no entry it is read from the bundled asset, and that copy is written
 * to the store in the background. Writes are best effort and never block the caller.
 */
object LocalCache {

    val storage: MmkvPreferences
        get() = ImageRegistry.getAssetConfig()

    /** Saves the init data under "init_data_cache". */
    fun cacheInitData(data: InitBean) {
        launchWrite(CacheInitDataCoroutine(data, storage, null))
    }

    /** The cached first page of a collection's puzzles, else the bundled one, else null. */
    fun getCollectionDetail(bean: CollectionBean): List<JigsawBean>? =
        getCachedData(collectionDetailKey(bean), "init_data/${bean.uuid}", GetCollectionDetailToken1().type,
            GetCollectionDetailToken3().type) { key, data -> StoreCollectionDetailCoroutine(data, storage, key, null) }

    /** Replaces the cached first page of a collection's puzzles. */
    fun storeCollectionDetail(bean: CollectionBean, list: List<*>) {
        launchWrite(CacheCollectionDetailCoroutine(list, storage, collectionDetailKey(bean), null))
    }

    private fun collectionDetailKey(bean: CollectionBean) = "collection_detail_cache_${bean.uuid}"

    private fun <T> getCachedData(
        key: String,
        assetPath: String,
        cacheType: Type,
        assetsType: Type,
        store: (String, Any) -> Any,
    ): T? {
        val cache = storage
        if (cache.contains(key)) {
            // A stored entry wins; an unreadable one gives null and the asset is not read.
            return cache.getString(key, null)?.let { json ->
                runCatching { Gson().fromJson<T>(json, cacheType) }.getOrNull()
            }
        }
        val bundled: T? = FileUtils.readText(assetPath)?.let { json ->
            runCatching { Gson().fromJson<T>(json, assetsType) }.getOrNull()
        }
        if (bundled != null) {
            launchWrite(store(key, bundled))
        }
        return bundled
    }

    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    private fun launchWrite(write: Any) {
        GlobalScope.launch(Dispatchers.IO, block = write as suspend CoroutineScope.() -> Unit)
    }
}
