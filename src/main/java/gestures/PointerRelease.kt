package gestures

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

/**
 * Waits until no pointer is down any more, watching the Initial pass so that children consuming
 * the events do not hide the release.
 */
suspend fun AwaitPointerEventScope.awaitPointerRelease() {
    do {
        val event = awaitPointerEvent(PointerEventPass.Initial)
    } while (event.changes.any { it.pressed })
}
