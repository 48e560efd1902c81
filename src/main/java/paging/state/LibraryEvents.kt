package paging.state

/** One-shot events of the library category page (sent on the view model's uiEventEmitter). */

/** The cached first page is shown. */
data object LoadInitReady

/** The server's first page is shown. */
data object LoadInitDone

/** A further page has been asked for. */
data object LoadStart

/** A further page failed; the footer offers a retry. */
data object LoadMoreFailed

/** A refresh came after a successful load: the page goes on with the next page instead. */
data object LoadMoreRequest

/** The first load ended with nothing new; [noCache] is true when no cached page is shown either. */
data class LoadEmptyState(val noCache: Boolean)

/** A page arrived; [noMore] is true when it was shorter than a full page (the end of the list). */
data class LoadHasMore(val noMore: Boolean)
