/*
 * Loads the collections list for the collections screen and publishes it as UiState values plus
 * one-off events. A first-load intent shows a stored list before fetching the first page from
 * PuzzleRepository. When nothing is stored yet, it shows a bundled list instead and passes that
 * list to StoreCollectionDataCoroutine. A fetched first page is handed to
 * StoreCollectionDataCoroutine on an IO coroutine. A load-more intent hands off to
 * CollectionLoader. Both intents check the same uiState, so while it is Loading, further intents
 * of either kind return at once.
 */
package app.collection2

import app.init.FileUtils
import app.loadstate.LoadState
import dfsy.StateViewModel
import base.UiState
import app.cache3.StoreCollectionDataCoroutine
import com.renleria.puzzle.data.cache.LocalCache
import kotlinx.coroutines.CoroutineScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renleria.puzzle.bean.CollectionBean
import loadstate.LoadInitCached
import loadstate.LoadInitFail
import loadstate.LoadInitList
import loadstate.LoadInitSuccess
import loadstate.LoadInitSuccess2
import loadstate.LoadMoreList
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.jigsaw.mapper.CollectionItem
import com.facebook.appevents.v1e2ps
import app.puzzle.Failed
import app.puzzle.Success
import app.puzzle.PuzzleRepository
import com.renleria.puzzle.R
import app.db.JigsawRepository
import app.toast.ToastHelper

class CollectionViewModel : StateViewModel<UiState>() {

    /**
     * Holds the first page from the network, mapped to items with their pinned flag. It is cleared
     * and refilled under its own lock on each non-empty successful first load.
     */
    val collectionItems = ArrayList<CollectionItem>()

    /**
     * Filled at most once from storage or the bundled file. While it holds items, later first
     * loads skip reading storage. Its snapshot is shown when a fetch fails or returns nothing.
     */
    val cachedItems = ArrayList<CollectionItem>()

    /**
     * Used as the size limit of the first fetch and as the threshold for deciding that the list
     * has ended.
     */
    val pageSize = 60

    /**
     * True when the first page came back shorter than pageSize.
     */
    var reachedEnd = false

    override fun initialState(): UiState = CollectionIdle

    fun handleIntent(intent: v1e2ps) {
        when (intent) {
            is LoadInitList -> {
                // The guard is shared with LoadMoreList, so a first load is dropped while a page
                // load is still running.
                if (uiState == LoadState.Loading) return
                uiState = LoadState.Loading
                launchSafely {
                    // Show the stored list, or the bundled one on first start, before the first page arrives
                    if (cachedItems.isEmpty()) {
                        // The stored list is read only while cachedItems is empty, so a retry
                        // after a successful cache read goes straight to the network.
                        val cache = LocalCache.storage
                        // With no stored key, the bundled file is parsed instead. A missing file
                        // or unparsable JSON gives null, which leads to an empty list.
                        val cached = if (!cache.contains("collection_cache")) {
                            val json = FileUtils.readText("init_data/collection_data")
                            val item = json?.let {
                                try {
                                    val gson = Gson()
                                    val type = object : TypeToken<List<CollectionBean>>() {}.type
                                    gson.fromJson<List<CollectionBean>>(it, type)
                                } catch (e: Throwable) {
                                    null
                                }
                            }
                            // A parsed bundled list is handed to StoreCollectionDataCoroutine on
                            // an IO coroutine, launched in GlobalScope so it is not cancelled with
                            // the view model.
                            if (item != null) {
                                @Suppress("UNCHECKED_CAST")
                                GlobalScope.launch(Dispatchers.IO, block = StoreCollectionDataCoroutine(item, cache, null) as suspend CoroutineScope.() -> Unit)
                            }
                            item
                        } else {
                            cache.getString("collection_cache", null)?.let { json ->
                                try {
                                    val gson = Gson()
                                    val type = object : TypeToken<List<CollectionBean>>() {}.type
                                    gson.fromJson<List<CollectionBean>>(json, type)
                                } catch (e: Throwable) {
                                    null
                                }
                            }
                        }
                        val list = cached ?: emptyList()

                        // With an empty or unreadable cache, no cached state and no CacheLoaded
                        // event are sent, so the screen stays in its loading state until the fetch
                        // ends.
                        if (list.isNotEmpty()) {
                            synchronized(cachedItems) {
                                cachedItems.clear()
                                cachedItems.addAll(list.map {
                                    CollectionItem(
                                        uuid = it.uuid,
                                        bean = it,
                                        pinned = JigsawRepository.containsUuid(it.uuid),
                                    )
                                })
                            }
                            // A copy is published so that later clear and addAll calls on
                            // cachedItems do not change a state already sent.
                            setState(LoadInitCached(cachedItems.toList()))
                            sendEvent(CacheLoaded)
                        }
                    }
                    // Offset 0 requests the first page, with at most pageSize entries.
                    when (val result = PuzzleRepository.fetchCategory(pageSize, 0)) {
                        is Success -> {
                            uiState = LoadState.Success
                            @Suppress("UNCHECKED_CAST")
                            val boards = result.data as List<CollectionBean>
                            // An empty first page keeps the cached list on screen and sends noMore
                            // as true, so the footer shows the end.
                            if (boards.isEmpty()) {
                                setState(LoadInitCached(cachedItems.toList()))
                                sendEvent(LoadInitSuccess2(true))
                                return@launchSafely
                            }
                            synchronized(collectionItems) {
                                collectionItems.clear()
                                collectionItems.addAll(boards.map {
                                    CollectionItem(
                                        uuid = it.uuid,
                                        bean = it,
                                        pinned = JigsawRepository.containsUuid(it.uuid),
                                    )
                                })
                            }
                            val collectionItems = collectionItems.toList()
                            setState(LoadInitSuccess(collectionItems))
                            // For example, 45 boards is less than 60, so the end footer shows.
                            // Exactly 60 leaves the footer Idle, and the next load-more request
                            // fetches again.
                            reachedEnd = boards.size < pageSize
                            sendEvent(LoadInitSuccess2(reachedEnd))

                            // Only a non-empty first page is passed to
                            // StoreCollectionDataCoroutine, so an empty result never replaces what
                            // is stored.
                            val cache = LocalCache.storage
                            @Suppress("UNCHECKED_CAST")
                            GlobalScope.launch(Dispatchers.IO, block = StoreCollectionDataCoroutine(boards, cache, null) as suspend CoroutineScope.() -> Unit)
                        }

                        is Failed -> {
                            uiState = LoadState.Failed
                            setState(LoadInitCached(cachedItems.toList()))
                            // The flag is true only when no cached items exist, which is the one
                            // case where the screen swaps its content for the retry page.
                            sendEvent(LoadInitFail(cachedItems.isEmpty()))
                            ToastHelper.showResource(R.string.load_error_tips)
                        }
                    }
                }
            }
            is LoadMoreList -> {
                // This shares the first-load guard, so no page load starts while the first load or
                // another page load is still running.
                if (uiState == LoadState.Loading) return
                uiState = LoadState.Loading
                // The next page from the collections list (CollectionLoader).
                launchSafely { CollectionLoader(this@CollectionViewModel)() }
            }
        }
    }
}
