/*
 * Loads one page of a collection's ranked pictures per load() call and appends it to the view
 * model's pendingItems. The current size of pendingItems is the offset, so pages follow one
 * another. Each call first sends CollectionLoadingAction. On success it publishes the list through
 * updateState and sends LoadMoreSuccess; on failure it marks uiState failed, sends
 * CollectionLoadFailedAction and shows a toast. buttonRecompose turns these events into the page's
 * load and footer states.
 */
package app.collection

import com.renleria.puzzle.data.model.CollectionDetail

import app.loadstate.LoadState
import app.detail.LoadMoreSuccess
import app.jigsaw.mapper.CollectionMapper
import app.puzzle.Failed
import app.puzzle.Success
import com.renleria.puzzle.bean.JigsawBean
import app.puzzle.PuzzleRepository
import com.renleria.puzzle.R
import app.toast.ToastHelper

/**
 * 拼图集合分页加载器
 *
 * 负责分页拉取集合数据、拼接列表，并向宿主 ViewModel 派发加载状态与 UI 事件。
 *
 * @param viewModel 宿主 ViewModel，提供数据与状态更新入口
 */
internal class CollectionPageLoader(
    private val viewModel: CollectionViewModel
) {

    /**
     * 发起一页数据的加载请求
     *
     * 核心流程：
     * 1. 派发加载中事件
     * 2. 从仓库获取下一页数据（起始索引由当前 pendingItems 数量决定）
     * 3. 将结果组装为 CollectionDetail 列表
     * 4. 在同步块中更新 pendingItems，首页加载时先清空
     * 5. 更新加载状态（成功 / 失败）并派发对应事件
     */
    suspend fun load() {
        // 标记为加载中
        viewModel.sendEvent(CollectionLoadingAction)

        // 计算当前已加载数量，用作分页的偏移量
        val startIndex = synchronized(viewModel.pendingItems) { viewModel.pendingItems.size }

        // 从仓库分页获取数据
        when (val result = PuzzleRepository.fetchRanked(
            viewModel.collectionData.bean.id,
            viewModel.pageSize,
            startIndex
        )) {
            is Success -> {
                viewModel.uiState = LoadState.Success

                val currentList = viewModel.pendingItems.toList()

                @Suppress("UNCHECKED_CAST")
                val items = result.data as List<JigsawBean>
                // 检查是否已加载完所有数据
                val allLoaded = items.size < viewModel.pageSize

                // The last argument is true only for the first page, offset 0.
                val newItems = CollectionMapper.buildCollectionDetails(
                    viewModel.collectionData.bean,
                    items,
                    viewModel.collectionData.pinned,
                    startIndex == 0
                )

                // If the page maps to no items, pendingItems is left untouched. A first page falls
                // back to cachedItems, and a later page republishes the current list, so offset 40
                // with nothing returned keeps the 40 items. Because 0 is below pageSize,
                // LoadMoreSuccess then carries true.
                val nextHistoryUnlockHint = if (newItems.isEmpty()) {
                    if (startIndex == 0) {
                        // 首页无数据时回退到缓存列表
                        viewModel.cachedItems.toList()
                    } else {
                        currentList
                    }
                } else {
                    // The clear, the append and the snapshot happen under one lock on
                    // pendingItems, so the published copy matches the list exactly as it stood
                    // after this page was added.
                    synchronized(viewModel.pendingItems) {
                        if (startIndex == 0) {
                            // 首页加载时清空已有数据
                            viewModel.pendingItems.clear()
                        }
                        viewModel.pendingItems.addAll(newItems)
                        viewModel.pendingItems.toList()
                    }
                }

                // Only dataList changes in the copied state.
                viewModel.updateState {
                    copy(dataList = nextHistoryUnlockHint)
                }

                // 派发加载更多成功事件
                viewModel.sendEvent(LoadMoreSuccess(allLoaded))
            }

            is Failed -> {
                // pendingItems keeps its size here, so the next load asks for the same offset
                // again.
                viewModel.uiState = LoadState.Failed
                viewModel.sendEvent(CollectionLoadFailedAction)
                ToastHelper.showResource(R.string.load_error_tips)
            }
        }
    }

}
