package app.mvi

/**
 * An intent that the library category page sends to its [app.banner.CategoryViewModel]
 * (paging.state.LibraryRefresh, paging.state.LibraryLoad).
 */
interface LibraryIntent
