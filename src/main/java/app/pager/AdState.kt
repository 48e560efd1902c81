package app.pager

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The auto-advance the Pager launches while user scrolling is on: every [intervalMillis] the
 * pager moves on a page (runProgressTicker); [pageCount] is the virtual page count and
 * [itemsPerPage] the real one, whose 50th round the pager jumps back to at the end.
 */
class AdState(
    val intervalMillis: Long,
    val settings: PagerSettings,
    val pageCount: Int,
    val itemsPerPage: Int,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        runProgressTicker(intervalMillis, settings, pageCount, itemsPerPage)
}
