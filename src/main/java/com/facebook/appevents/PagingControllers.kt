package com.facebook.appevents

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.elriren.PagingController
import kotlinx.coroutines.CoroutineScope

/**
 * The project's own: remembers the [PagingController] of one paged grid (callers also write it
 * `xpk7oy`). A new [key] (e.g. another category) gives a new controller; [onPageRequest] runs when
 * the grid asks for its next page.
 */
@Composable
fun rememberPagingController(
    key: Any? = null,
    coroutineScope: CoroutineScope,
    lazyListState: LazyGridState,
    onPageRequest: suspend () -> Unit,
): PagingController = remember(key, coroutineScope, lazyListState) {
    PagingController(coroutineScope, lazyListState, onPageRequest)
}
