/*
 * Routes view-model UI events: tips become toasts, page events force the jigsaw list to refresh,
 * and any other event throws.
 */
package app.home

import app.elriren.PagingController
import app.loadstate.LoadStateHolder
import app.util.lazy.InvalidStateException
import dfsy.StateViewModel

/**
 * Declared as returning Nothing, so it ends only by cancellation or by throwing on an unexpected
 * event.
 */
suspend fun StateViewModel<*>.collectPageEvents(pageState: LoadStateHolder, pageCallback: PagingController): Nothing =
    uiEventEmitter.collect { event ->
        when (event) {
            is UiEvent.Tips -> pageState.showToast(event.content)
            is UiEvent.Page -> pageCallback.forceUpdateJigsawList(event)
            else -> throw InvalidStateException(event)
        }
    }
