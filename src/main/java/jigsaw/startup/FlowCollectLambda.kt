/*
 * Feeds the puzzle event stream into AdState, with upstream emission moved onto
 * DispatcherProvider.dispatcher.
 */
package jigsaw.startup

import dispatch.DispatcherProvider
import events.LinkEventFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

suspend fun LinkEventFlow<Any>.collectPuzzleEvents() {
    (this as Flow<Any>).flowOn(DispatcherProvider.dispatcher).collect(AdState)
}
