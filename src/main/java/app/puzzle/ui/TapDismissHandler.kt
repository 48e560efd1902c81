/*
 * Builds a pointer-scope block that waits for the first press and hides a panel by setting a
 * Boolean state to false.
 */
package app.puzzle.ui

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

internal fun TapDismissHandler(state: MutableState<Boolean>): suspend AwaitPointerEventScope.() -> Unit {
    return {
        // Because requireUnconsumed is false, presses that were already consumed also arrive here,
        // so the check below filters them out.
        val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Main)
        // A press that nothing else consumed closes the panel.
        if (!down.isConsumed) {
            state.value = false
        }
    }
}
