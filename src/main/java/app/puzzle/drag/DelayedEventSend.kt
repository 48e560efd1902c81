package app.puzzle.drag

import app.state.BottomList
import app.state.LayoutList
import kotlinx.coroutines.delay

/**
 * Waits 750ms, then sends a [BottomList] event and a [LayoutList] event through the
 * controller's view model.
 */
suspend fun delayedEventSend(controller: DragController) {
    delay(750L)
    // The bottom list refresh is sent first, then the layout list expand event.
    controller.viewModel.handleIntent(BottomList(true))
    controller.viewModel.handleIntent(LayoutList(true, true))
}
