/*
 * Loads the first page of the daily list in two stages. While pendingDetails is empty, it first
 * shows a stored list. That list comes from the asset config if the cache key exists there, or
 * else from a bundled init file, which is then copied into the config in the background. Next it
 * fetches the first server page. On success the page replaces dailyDetails, updates the state,
 * tells paging whether more pages exist and is cached in the background. On failure the stored
 * list stays on screen, a toast appears and an error or paging event is sent.
 */
package app.daily2

import app.cache3.CacheDailyDataCoroutine
import app.cache3.ImageRegistry
import app.cache3.StoreDailyDataCoroutine
import app.dailycontract.DailyUiEvent
import app.dailycontract.DailyUiState
import app.init.FileUtils
import app.puzzle.Failed
import app.puzzle.PuzzleRepository
import app.puzzle.Success
import app.resources.StringIds
import app.loadstate.LoadState
import app.toast.ToastHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renleria.puzzle.bean.JigsawBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 首页列表加载回调
 */
class LoadDailyDataLambda(private val viewModel: DailyViewModel) {

    suspend operator fun invoke() {
        // The cache stage runs only while pendingDetails is empty, so a repeated call goes
        // straight to the network fetch.
        if (viewModel.pendingDetails.isEmpty()) {
            //加载缓存数据
            val assetConfig = ImageRegistry.getAssetConfig()
            val cacheKey = "daily_cache"
            val details =
                if (assetConfig.contains(cacheKey)) {
                    // Here the key exists, so the null default is only a fallback. Unparsable JSON
                    // yields null and ends in an empty list, without falling back to the bundled
                    // file.
                    val cache = assetConfig.getString(cacheKey, null)

                    cache?.let {
                        try {
                            Gson().fromJson<List<JigsawBean>>(
                                it,
                                object : TypeToken<List<JigsawBean>>() {}.type
                            )
                        } catch (e: Throwable) {
                            null
                        }
                    }
                } else {

                    // This branch is reached only when the config lacks the cache key, which stays
                    // true until the copy launched below has stored it.
                    val cache = FileUtils.readText("init_data/daily_data")
                    val localData = cache?.let {
                        try {
                            Gson().fromJson<List<JigsawBean>>(
                                it,
                                object : TypeToken<List<JigsawBean>>() {}.type
                            )
                        } catch (e: Throwable) {
                            null
                        }
                    }

                    //缓存到新的存储中
                    localData?.let {
                        // The copy is launched on GlobalScope and not awaited, so the parsed list
                        // is shown before the copy finishes.
                        @Suppress("UNCHECKED_CAST")
                        GlobalScope.launch(Dispatchers.IO, block = StoreDailyDataCoroutine(it, assetConfig, null) as suspend CoroutineScope.() -> Unit)
                    }

                    localData
                }?: emptyList()

            // An empty or unparsable store leaves the state untouched, so nothing is shown before
            // the network result arrives.
            if (details.isNotEmpty()) {
                val groupedDetails = dailyGrouper.groupByMonth(details, true)

                // The lock keeps readers from seeing a half-filled list while it is swapped. The
                // list keeps the grouped entries, not the raw beans.
                synchronized(viewModel.pendingDetails) {
                    viewModel.pendingDetails.clear()
                    viewModel.pendingDetails.addAll(groupedDetails)
                }

                viewModel.setState(
                    DailyUiState.Loaded(
                        groupedDetails
                    )
                )
            }
        }

        // The request always uses offset 0 and pageSize items, so this call serves only the first
        // page.
        val result = PuzzleRepository.fetchFeatured(
            viewModel.pageSize,
            0
        )

        when (result) {
            is Success -> {
                // The load is marked successful before the emptiness check, so an empty page still
                // counts as a successful load.
                viewModel.uiState = LoadState.Success
                @Suppress("UNCHECKED_CAST")
                val details= dailyGrouper.groupByMonth(result.data as List<JigsawBean>, true)

                // An empty page keeps what is already shown. With no stored list the screen gets
                // the error event, and otherwise paging is told that more may follow.
                if (details.isEmpty()) {
                    viewModel.sendEvent(cachedEmpty(viewModel.pendingDetails.isEmpty()))
                    return
                }

                val firstDetail = details.firstOrNull()

                // dailyDetails is replaced rather than appended, since this is the first page.
                // pendingDetails keeps the stored list.
                synchronized(viewModel.dailyDetails) {
                    viewModel.dailyDetails.clear()
                    viewModel.dailyDetails.addAll(details)
                }

                viewModel.setState(
                    DailyUiState.Loaded(
                        details
                    )
                )

                // A server page shorter than pageSize ends paging; month headers are not counted.
                // For example, with a pageSize of 20, a page of 12 items stops further loads.
                viewModel.sendEvent(
                    DailyUiEvent.LoadMore((result.data as List<*>).size < viewModel.pageSize)
                )

                // The raw server list, not the grouped one, is handed to the cache coroutine. That
                // matches the stored form, which gets grouped again when read at the top.
                val assetConfig = ImageRegistry.getAssetConfig()
                @Suppress("UNCHECKED_CAST")
                GlobalScope.launch(Dispatchers.IO, block = CacheDailyDataCoroutine(result.data, assetConfig, null) as suspend CoroutineScope.() -> Unit)
            }

            is Failed -> {
                // On failure the stored list, if any, stays on screen. It is copied with toList,
                // so later changes to pendingDetails do not alter the emitted state.
                viewModel.uiState = LoadState.Failed
                viewModel.setState(
                    DailyUiState.Loaded(
                        viewModel.pendingDetails.toList()
                    )
                )

                viewModel.sendEvent(cachedEmpty(viewModel.pendingDetails.isEmpty()))

                // 显示错误信息
                ToastHelper.showResource(
                    StringIds.load_error_tips
                )
            }
        }
    }
}

/**
 * Nothing new came in: with nothing to show, the screen offers its retry page; with the stored list
 * shown, that list stays and paging may ask for the first page again (offset 0, see LoadMoreIntent).
 */
private fun cachedEmpty(empty: Boolean): DailyUiEvent =
    if (empty) DailyUiEvent.Error else DailyUiEvent.LoadMore(false)
