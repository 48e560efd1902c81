package app.home

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A library tab's click: moves the category pager to the tab's page in [scope] (animated to a
 * neighbour, a jump to a page further away). [kind] 0 is the only kind used.
 */
class TabClickAction(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val index: Int,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        scope.launch { pagerState.PagerScrollAction(index) }
    }
}
