package app.elriren

/**
 * Load state of a paged list's footer ([PagingController.loadState]): Idle lets the next page be
 * asked for, Loading is a page on its way, Error a failed page (the footer offers a retry), NoMore
 * the end of the list.
 */
enum class PagingLoadState {
    Idle,
    Loading,
    Error,
    NoMore,
}
