/*
 * Handles a press that ends as a tap or a cancel. It reads the enabled flag on the Initial pass
 * and waits for the Main-pass down. It then finds the change that crossed slop, reports it through
 * onPress and onLongPress, and tracks later moves. A change from trackDrag with the down's id goes
 * to onCancel; any other result goes to onTap with the last change seen.
 */
package app.tapgesture

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange

internal suspend fun AwaitPointerEventScope.pressTap(
    isEnabled: () -> Boolean,
    consumeEnabled: Boolean,
    onPress: (PointerInputChange, Offset) -> Unit,
    onLongPress: (PointerInputChange, Offset) -> Unit,
    enableLongPress: Boolean,
    onTap: (PointerInputChange, Offset) -> Unit,
    onCancel: (PointerInputChange, Offset) -> Unit
) {
    // Waiting on the Initial pass lets a disabled handler consume the down before handlers on
    // later passes see it.
    val initialDown = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
    // isEnabled is called once per gesture, so a change during the press only takes effect at the
    // next down.
    val enabled = isEnabled()
    if (!enabled) {
        initialDown.consume()
    }
    val down = awaitFirstDown(requireUnconsumed = false)
    var overSlop = Offset.Zero
    var change: PointerInputChange?
    if (!enabled) {
        // Without slop detection the gesture starts right from the initial down.
        change = initialDown
    } else if (consumeEnabled) {
        change = awaitSlopOrCancellation(true, down.id) { slopChange, over ->
            slopChange.consume()
            overSlop = over
        }
    } else {
        // Slop detection repeats while it returns an unconsumed change, ending on a consumed
        // change or on null.
        do {
            change = awaitSlopOrCancellation(false, down.id) { slopChange, over ->
                slopChange.consume()
                overSlop = over
            }
        } while (change != null && !change.isConsumed)
    }
    // A null change means slop detection was cancelled, so nothing is reported.
    if (change == null) {
        return
    }
    var lastChange: PointerInputChange = change
    onPress(change, down.position)
    // When disabled, overSlop stays Offset.Zero here.
    onLongPress(change, overSlop)
    val up = trackDrag(enableLongPress, consumeEnabled, change.id, PointerEventPass.Main) { dragChange ->
        lastChange = dragChange
        onLongPress(dragChange, dragChange.positionChange())
    }
    // An up from a different pointer id, or a null result, falls through to onTap.
    if (up != null && up.id == down.id) {
        onCancel(up, up.position)
        return
    }
    onTap(lastChange, lastChange.position)
}
