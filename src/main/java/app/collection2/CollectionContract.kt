package app.collection2

import base.UiState
import loadstate.LoadResult

/*
 * The collections tab's own states and events, beside loadstate's LoadInitCached/LoadInitSuccess/
 * LoadMoreSuccess (states) and LoadInitSuccess2/LoadInitFail/LoadMoreSuccess2 (events).
 */

/** Nothing loaded yet. */
object CollectionIdle : UiState

/** The stored (or bundled) list is shown while the first page loads. */
object CacheLoaded : LoadResult()

/** A load-more started. */
object LoadMoreStart : LoadResult()

/** A load-more failed; the footer offers a retry. */
object LoadMoreError : LoadResult()
