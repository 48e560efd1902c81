/*
 * Holds the paging load state of a grid and turns each requested state into a write of loadState
 * on the Main dispatcher. Only a Loading request also runs the load-more callback, after the state
 * is set.
 */
package app.elriren

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PagingController(
    val coroutineScope: CoroutineScope,
    @JvmField val gridState: LazyGridState,
    @JvmField val onLoadMoreListener: suspend () -> Unit
) {

    /**
     * Observable Compose state that starts at Idle. Writes happen inside launched coroutines, so
     * they land after handleLoadState returns, not at once.
     */
    @JvmField
    val loadState = mutableStateOf(PagingLoadState.Idle)

    // 处理加载状态变化
    fun handleLoadState(state: PagingLoadState) {
        when (state) {
            PagingLoadState.Idle -> coroutineScope.launch(Dispatchers.Main) {
                loadState.value = PagingLoadState.Idle
            }

            PagingLoadState.Loading -> coroutineScope.launch(Dispatchers.Main) {
                loadState.value = PagingLoadState.Loading
                // The state stays Loading once this returns unless handleLoadState is called
                // again.
                onLoadMoreListener()
            }

            PagingLoadState.Error -> coroutineScope.launch(Dispatchers.Main) {
                loadState.value = PagingLoadState.Error
            }

            PagingLoadState.NoMore -> coroutineScope.launch(Dispatchers.Main) {
                loadState.value = PagingLoadState.NoMore
            }
        }
    }
}
