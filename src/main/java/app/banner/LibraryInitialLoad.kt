/*
 * Fills a category screen on first open in two steps: a cached first page, read from local storage
 * or seeded from a bundled JSON asset, is mapped and shown at once, and then the first page is
 * fetched from the repository. The preview goes into selectedItems and fetched results replace
 * items, and the rest of the view model reads both lists. On failure the screen falls back to the
 * preview. On success the raw fetched page overwrites the same storage key for the next start.
 */
package app.banner

import com.renleria.puzzle.data.cache.LocalCache
import app.init.FileUtils
import app.puzzle.Failed
import app.puzzle.PuzzleRepository
import app.puzzle.Success
import com.renleria.puzzle.R
import app.loadstate.LoadState
import app.toast.ToastHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.jigsaw.mapper.LibraryMapper
import com.renleria.puzzle.bean.JigsawBean
import com.renleria.puzzle.bean.JigsawBean as PuzzleDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import paging.state.LoadEmptyState
import paging.state.LoadHasMore
import paging.state.LoadInitCached
import paging.state.LoadInitDone
import paging.state.LoadInitReady
import paging.state.LoadInitSuccess

/**
 * Initial load of the category's library.
 * Phase 1: show the cached first page if available.
 * Phase 2: fetch the first page from the repository and store it in the cache.
 */
suspend fun CategoryViewModel.LibraryInitialLoad() {
    val categoryId = category.id
    // Cached first page: the stored copy, or else the bundled asset, which is then stored
    val cacheKey = "library_cache_${category.categoryUid}"
    val assetPath = "init_data/${category.categoryUid}"
    val storage = LocalCache.storage
    // A stored entry wins even if its JSON no longer parses; the result is then null, no preview
    // is shown, and the asset is not read.
    val cachedData: List<PuzzleDto>? = if (!storage.contains(cacheKey)) {
        val bundled: List<PuzzleDto>? = if (assetPath.isNotEmpty()) {
            FileUtils.readText(assetPath)?.let { json ->
                runCatching {
                    // Malformed JSON becomes null through runCatching instead of throwing, which
                    // leaves the screen without a preview.
                    Gson().fromJson<List<PuzzleDto>>(json, object : TypeToken<List<PuzzleDto>>() {}.type)
                }.getOrNull()
            }
        } else {
            null
        }
        if (bundled != null) {
            // The write runs on the IO dispatcher without being awaited, so this load goes on to
            // show the preview while the asset copy is still being stored.
            GlobalScope.launch(Dispatchers.IO) {
                storage.putString(cacheKey, Gson().toJson(bundled))
            }
        }
        bundled
    } else {
        storage.getString(cacheKey, null)?.let { json ->
            runCatching {
                Gson().fromJson<List<PuzzleDto>>(json, object : TypeToken<List<PuzzleDto>>() {}.type)
            }.getOrNull()
        }
    }
    val cached = cachedData ?: emptyList()
    if (cached.isNotEmpty()) {
        val preview = LibraryMapper.buildLibraryDetails(category, cached)
        // Locked because selectedItems is also read by the fetch branches below and by load-more
        // when the first page comes back empty.
        synchronized(selectedItems) {
            selectedItems.clear()
            selectedItems.addAll(preview)
        }
        setState(LoadInitCached(preview))
        sendEvent(LoadInitReady)
    }

    // Offset 0 asks for the first page, and the fetch runs even after a preview was shown, so the
    // preview is followed by fresh results or a failure state.
    when (val result = PuzzleRepository.fetchTimed(categoryId, pageSize, 0)) {
        is Success -> {
            uiState = LoadState.Success
            val newItems = LibraryMapper.buildLibraryDetails(category, result.data as List<JigsawBean>)
            // An empty result leaves items and the stored cache untouched, and the event flag
            // tells the UI whether a cached preview is still on screen.
            if (newItems.isEmpty()) {
                sendEvent(LoadEmptyState(selectedItems.isEmpty()))
                return
            }
            synchronized(items) {
                items.clear()
                items.addAll(newItems)
            }
            setState(LoadInitSuccess(newItems))
            sendEvent(LoadInitDone)
            if (newItems.size < pageSize) {
                sendEvent(LoadHasMore(true))
            }
            // Store the fetched first page for the next start
            val dataList = result.data
            val saveKey = "library_cache_${category.categoryUid}"
            val saveStorage = LocalCache.storage
            GlobalScope.launch(Dispatchers.IO) {
                saveStorage.putString(saveKey, Gson().toJson(dataList))
            }
        }
        is Failed -> {
            uiState = LoadState.Failed
            // Republishes the preview, or an empty list when there was none, so a failed fetch
            // still leaves the screen in the cached state.
            setState(LoadInitCached(selectedItems.toList()))
            sendEvent(LoadEmptyState(selectedItems.isEmpty()))
            ToastHelper.showResource(R.string.load_error_tips)
        }
    }
}
