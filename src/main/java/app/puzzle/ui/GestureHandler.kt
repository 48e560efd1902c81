/*
 * Runs a repeating pointer-gesture loop for the puzzle board by handing four callbacks built over
 * one DragController, plus three MutableState flags, to dragGesture. The state objects are passed
 * through unchanged, so every gesture sees the same instances.
 */
package app.puzzle.ui

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import app.puzzle.drag.DragController
import app.tapgesture.dragGesture

internal suspend fun PointerInputScope.GestureHandler(
    enableScroll: MutableState<Boolean>,
    disableDrag: MutableState<Boolean>,
    scrollOrientation: MutableState<Orientation?>,
    dragController: DragController
) {
    // The four callbacks wrap the same controller and differ only by their selector number; they
    // are created once, outside the loop, and reused for every gesture.
    val isZoomEnabled = DragPointerLambda(dragController, 0)
    val consumeFinish = DragPointerLambda(dragController, 1)
    val onReset = DragPointerLambda(dragController, 2)
    val commitMove = DragPointerLambda(dragController, 3)

    // forEachGesture restarts the block after each gesture ends, so one call keeps handling
    // gestures until the pointer input is cancelled.
    forEachGesture {
        awaitPointerEventScope {
            dragGesture(
                enableScroll,
                scrollOrientation,
                isZoomEnabled,
                commitMove,
                false,
                PointerEventPass.Main,
                onReset,
                consumeFinish,
                disableDrag
            )
        }
    }
}
