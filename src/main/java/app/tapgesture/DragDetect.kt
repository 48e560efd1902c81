package app.tapgesture

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChange

/**
 * Drag detection for [scope], one drag per gesture. Past the touch slop [onStart] gets the
 * pointer's position and [onDrag] the movement beyond the slop; then [onDrag] gets every move
 * (the moves are consumed). When all pointers are up [onEnd] gets the up position; when another
 * handler consumes a move first, [onCancel] gets the last position seen.
 */
suspend fun detect(
    scope: PointerInputScope,
    onStart: (PointerInputChange, Offset) -> Unit,
    onEnd: (PointerInputChange, Offset) -> Unit,
    onCancel: (PointerInputChange, Offset) -> Unit,
    onDrag: (PointerInputChange, Offset) -> Unit
) = scope.awaitEachGesture {
    val down = awaitFirstDown(requireUnconsumed = false)
    var overSlop = Offset.Zero
    val start = awaitSlopOrCancellation(true, down.id) { change, over ->
        change.consume()
        overSlop = over
    } ?: return@awaitEachGesture
    onStart(start, start.position)
    onDrag(start, overSlop)
    var last = start
    val end = trackDrag(true, true, start.id, PointerEventPass.Main) { change ->
        last = change
        onDrag(change, change.positionChange())
    }
    if (end == null) {
        onCancel(last, last.position)
    } else {
        onEnd(end, end.position)
    }
}
