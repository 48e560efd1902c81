/*
 * Waits 3.5 seconds, then sets the given flag back to false.
 */
package app.banner

import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState

internal suspend fun resetStateAfterDelay(state: MutableState<Boolean>) {
    delay(3500L)
    state.value = false
}
