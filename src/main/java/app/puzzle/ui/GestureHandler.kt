package app.puzzle.ui

import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import app.puzzle.drag.DragController
import app.tapgesture.DragGestureHandler

internal suspend fun PointerInputScope.GestureHandler(
    state: MutableState<Boolean>,
    state1: MutableState<Boolean>,
    state2: MutableState<Boolean>,
    dragController: DragController
) {
    // DragGestureHandler takes its arguments by position, so the call order, not these local
    // names, decides what each parameter gets.
    val isZoomEnabled = Label(dragController, 0)
    val consumeFinish = Label(dragController, 1)
    val onReset = Label(dragController, 2)
    val commitMove = Label(dragController, 3)

    // forEachGesture starts the handler again after each gesture ends, until the scope is
    // cancelled.
    forEachGesture(
        DragGestureHandler(
            state,
            state2,
            isZoomEnabled,
            commitMove,
            false,
            PointerEventPass.Main,
            onReset,
            consumeFinish,
            state1
        )
    )
}
