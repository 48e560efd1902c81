package paging.state

import app.mvi.LibraryIntent

/**
 * The list state of one library category page ([app.banner.CategoryViewModel]): loading, the
 * cached first page, the first page from the server, or the list after a further page.
 */
sealed class LibraryUiState

/** The name the state files of this package extend. */
typealias LoadState = LibraryUiState

/** Nothing to show yet. */
data object LibraryUiStateLoading : LibraryUiState()

/** First load: shows the cached page at once when there is one, then the server's first page. */
data object LibraryRefresh : LibraryIntent

/** Next page, starting after the items already loaded. */
data object LibraryLoad : LibraryIntent
