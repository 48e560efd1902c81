/*
 * Jumps the pager straight to a given page, using the holder's isReady flag as a one-time guard
 * shared across runs.
 */
package app.banner

import androidx.compose.foundation.pager.PagerState
import app.host.MainViewModel
import kotlinx.coroutines.CoroutineScope

class PagerScrollLambda(
    val holder: MainViewModel,
    val page: Int,
    val pagerState: PagerState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // done only once, and never for the first page
        if (!holder.isReady) {
            if (page != 0) {
                // The flag is set before the suspending scroll, so it stays set even if that
                // scroll is cancelled.
                holder.isReady = true
                pagerState.scrollToPage(page)
            }
        }
    }
}
