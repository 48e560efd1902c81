/*
 * Suspends for 1020 milliseconds, then sets the given Boolean state to true.
 */
package app.jigsaw.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.DelayedStateSetter(
    showBg: MutableState<Boolean>,
) {
    delay(1020)
    showBg.value = true
}
