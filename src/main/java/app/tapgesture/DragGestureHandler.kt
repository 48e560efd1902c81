/*
 * Runs one drag gesture inside a pointer-input scope. It waits for a first down, then for slop in
 * the goal orientation, then reports the start, each move and the end through the callbacks.
 * isEnabledGrab and touchGoal are read once per gesture, while puzzleSelected is read on every
 * move.
 */
package app.tapgesture

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange

internal suspend fun AwaitPointerEventScope.dragGesture(
    isEnabledGrab: State<Boolean>,
    touchGoal: State<Orientation?>,
    startDrag: (PointerInputChange, Offset) -> Unit,
    onDrag: (PointerInputChange, Offset) -> Unit,
    cancelPointerInput: Boolean,
    orientationState: PointerEventPass,
    positionState: (PointerInputChange, Offset) -> Unit,
    onCancelDrag: (PointerInputChange, Offset) -> Unit,
    puzzleSelected: State<Boolean>
) {
    // requireUnconsumed = false lets a down start the gesture even if another handler already
    // consumed it.
    val down = awaitFirstDown(requireUnconsumed = false)
    var overSlop = Offset.Zero
    // A null result ends the function before any callback runs.
    val dragStartingChange = awaitOrientedSlopOrCancellation(
        isEnabledGrab.value,
        down.id,
        touchGoal.value
    ) { change, over ->
        change.consume()
        overSlop = over
    } ?: return
    var lastChange: PointerInputChange = dragStartingChange
    startDrag(dragStartingChange, dragStartingChange.position)
    // This first onDrag gets the slop overshoot, not a delta; later calls get per-event position
    // changes.
    onDrag(dragStartingChange, overSlop)
    val endChange = trackDrag(
        cancelPointerInput,
        isEnabledGrab.value,
        dragStartingChange.id,
        orientationState
    ) { change ->
        lastChange = change
        onDrag(change, change.positionChange())
        // Moves are consumed only while puzzleSelected is true, so otherwise other handlers still
        // receive them.
        if (puzzleSelected.value) {
            change.consume()
        }
    }
    if (endChange == null) {
        // The drag was cancelled: report the last change that was seen.
        positionState(lastChange, lastChange.position)
    } else {
        onCancelDrag(endChange, endChange.position)
    }
}
