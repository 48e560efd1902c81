package app.banner

import androidx.compose.runtime.MutableState
import app.coroutine.CoroutineBuilders

/**
 * Sets the flag to false once the 3500 ms delay returns.
 */
internal suspend fun resetStateAfterDelay(state: MutableState<Boolean>) {
    CoroutineBuilders.delay(3500L)
    state.value = false
}
