package app.collection3

import app.jigsaw.mapper.CollectionItem
import base.UiState

/**
 * The list state of the My tab's collections page ([CollectionListViewModel]): nothing loaded yet,
 * the first page (also after a change event), or the list after a further page.
 */
sealed class MyCollectionUiState(val items: List<CollectionItem>) : UiState {
    data object Loading : MyCollectionUiState(emptyList())
    class LoadInit(items: List<CollectionItem>) : MyCollectionUiState(items)
    class LoadMore(items: List<CollectionItem>) : MyCollectionUiState(items)
}

typealias MyCollectionUiStateLoading = MyCollectionUiState.Loading
typealias MyCollectionUiStateLoadInit = MyCollectionUiState.LoadInit
typealias MyCollectionUiStateLoadMore = MyCollectionUiState.LoadMore

/** Event: the first page is being (re)loaded. */
data object LoadInitStart

/** Event: a further page is being loaded. */
data object LoadMoreStart

/**
 * Event after the list was (re)loaded from the start or changed: [isEmpty] when the list is empty,
 * [noMore] when the last page came back short.
 */
data class MyCollectionLoadStateInit(val isEmpty: Boolean, val noMore: Boolean)

typealias LoadInitEnd = MyCollectionLoadStateInit

/** Event after a further page: same flags as [MyCollectionLoadStateInit]. */
data class MyCollectionLoadStateMore(val isEmpty: Boolean, val noMore: Boolean)
