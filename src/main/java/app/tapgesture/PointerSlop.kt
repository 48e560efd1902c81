package app.tapgesture

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.positionChangeIgnoreConsumed
import kotlin.math.abs
import kotlin.math.sign

/**
 * Waits until pointer [pointerId] has moved past the touch slop, counting only movement along
 * [orientation] (any direction when null). [onSlopReached] gets the change and the movement
 * beyond the slop. When [requireConsumed] is true, a slop change the callback leaves unconsumed is
 * ignored and the wait goes on; when false it is returned as it is. Returns null when the pointer
 * goes up first or another handler consumes the movement.
 */
internal suspend fun AwaitPointerEventScope.awaitOrientedSlopOrCancellation(
    requireConsumed: Boolean,
    pointerId: PointerId,
    orientation: Orientation?,
    onSlopReached: (PointerInputChange, Offset) -> Unit
): PointerInputChange? {
    var pointer = pointerId
    val touchSlop = viewConfiguration.touchSlop
    var total = Offset.Zero
    while (true) {
        val event = awaitPointerEvent()
        val change = event.changes.firstOrNull { it.id == pointer } ?: return null
        if (change.isConsumed) return null
        if (change.changedToUpIgnoreConsumed()) {
            // Another pressed pointer takes over; with none left the gesture is over.
            val other = event.changes.firstOrNull { it.pressed } ?: return null
            pointer = other.id
            continue
        }
        total += change.positionChangeIgnoreConsumed()
        val distance = when (orientation) {
            Orientation.Vertical -> abs(total.y)
            Orientation.Horizontal -> abs(total.x)
            null -> total.getDistance()
        }
        if (distance < touchSlop) {
            // Let the later passes run; if they consume the move, the gesture belongs to them.
            awaitPointerEvent(PointerEventPass.Final)
            if (change.isConsumed) return null
            continue
        }
        val over = when (orientation) {
            Orientation.Vertical -> Offset(0f, total.y - touchSlop * sign(total.y))
            Orientation.Horizontal -> Offset(total.x - touchSlop * sign(total.x), 0f)
            null -> total - total / total.getDistance() * touchSlop
        }
        onSlopReached(change, over)
        if (change.isConsumed || !requireConsumed) return change
        total = Offset.Zero
    }
}

/** [awaitOrientedSlopOrCancellation] in every direction. */
internal suspend fun AwaitPointerEventScope.awaitSlopOrCancellation(
    requireConsumed: Boolean,
    pointerId: PointerId,
    onSlopReached: (PointerInputChange, Offset) -> Unit
): PointerInputChange? = awaitOrientedSlopOrCancellation(requireConsumed, pointerId, null, onSlopReached)

/**
 * Follows pointer [pointerId] (or the pointer that takes over when it lifts) on [pass], calling
 * [onDrag] for each move, until every pointer is up. Returns the last up change, or null when the
 * drag was cancelled: [cancelOnConsumed] ends it once another handler consumes a move. With
 * [consumeMoves] each reported move is consumed.
 */
internal suspend fun AwaitPointerEventScope.trackDrag(
    cancelOnConsumed: Boolean,
    consumeMoves: Boolean,
    pointerId: PointerId,
    pass: PointerEventPass,
    onDrag: (PointerInputChange) -> Unit
): PointerInputChange? {
    var pointer = pointerId
    while (true) {
        val event = awaitPointerEvent(pass)
        val change = event.changes.firstOrNull { it.id == pointer } ?: return null
        if (change.changedToUpIgnoreConsumed()) {
            val other = event.changes.firstOrNull { it.pressed } ?: return change
            pointer = other.id
            continue
        }
        if (cancelOnConsumed && change.isConsumed) return null
        if (change.positionChangeIgnoreConsumed() != Offset.Zero) {
            onDrag(change)
            if (consumeMoves) change.consume()
        }
    }
}
