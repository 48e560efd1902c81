/*
 * Lays out a fixed-column lazy vertical grid with a status footer placed after the caller's items,
 * and starts paging loads based on scroll position. A derived flag becomes true once the last
 * visible index comes within totalItems of the end. An effect keyed on that flag asks the
 * controller for Loading, but only while its state is Idle. The footer shows the controller's
 * current state and sends its retry click back as a Loading request. The outer Box attaches a
 * nested-scroll connection around the grid.
 */
@file:JvmName("PagingGridLayout")

package app.elriren

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import app.config.PagingConfig

/**
 * 自定义分页网格（基于 LazyVerticalGrid）。
 *
 * @param columns 固定列数的网格配置
 * @param modifier 外层修饰符
 * @param contentPadding 内容内边距
 * @param reverseLayout 是否反向布局
 * @param verticalArrangement 垂直排列策略
 * @param horizontalArrangement 水平排列策略
 * @param flingBehavior 自定义滚动惯性行为
 * @param userScrollEnabled 是否允许用户滚动
 * @param layoutState 分页状态容器
 * @param itemPadding footer 条目 padding
 * @param content 网格内容
 */
@Composable
fun PagingGrid(
    columns: GridCells.Fixed,
    modifier: Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    layoutState: PagingController,
    totalItems: Int = PagingConfig.pageSize() * 2,
    itemPadding: PaddingValues = PaddingValues(0.dp),
    content: LazyGridScope.() -> Unit
) {
    val gridState = layoutState.gridState
    // Nested Scroll 连接器
    val nestedScrollConnection = remember { NestedFlingTracker() }

    // 由滚动位置决定是否应触发加载
    val shouldLoadMore by remember {
        derivedStateOf {
            val layoutInfo = layoutState.gridState.layoutInfo
            // The index is -1 when nothing is visible, and the next check rejects that, so an
            // empty viewport never triggers loading.
            val lastVisibleIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
            // With 40 items counted (footer included) and totalItems 20, loading becomes due once
            // index 20 or later is visible. If totalItems exceeds the count, any visible item
            // qualifies.
            lastVisibleIndex >= 0 && lastVisibleIndex >= layoutInfo.totalItemsCount - totalItems
        }
    }

    // 副作用：当应触发加载时开始加载
    LaunchedEffect(shouldLoadMore) {
        // The effect runs again only when the flag flips. If the state returns to Idle while the
        // flag stays true, no new load starts until the flag goes false and then true. The Idle
        // check stops a running, failed or finished load from being restarted here.
        if (shouldLoadMore && layoutState.loadState.value == PagingLoadState.Idle) {
            layoutState.handleLoadState(PagingLoadState.Loading)
        }
    }
    Box(
        modifier = modifier.nestedScroll(nestedScrollConnection)
    ) {
        LazyVerticalGrid(
            columns = columns,
            modifier = Modifier.fillMaxSize(),
            state = gridState,
            contentPadding = contentPadding,
            reverseLayout = reverseLayout,
            verticalArrangement = verticalArrangement,
            horizontalArrangement = horizontalArrangement,
            flingBehavior = flingBehavior,
            userScrollEnabled = userScrollEnabled
        ) {
            content()
            // The footer is one extra grid item after the content, so it counts in the
            // totalItemsCount used above.
            item {
                val modifier = Modifier.padding(itemPadding)
                val loadState = layoutState.loadState.value
                FooterContent(modifier, loadState) {
                    // Retry skips the Idle check and requests Loading directly.
                    layoutState.handleLoadState(PagingLoadState.Loading)
                }
            }
        }
    }
}
