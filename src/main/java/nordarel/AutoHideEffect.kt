/*
 * Waits durationMillis and then clears the flag; a flag that is already false returns at once.
 */
package nordarel

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * 自动隐藏效果
 */
suspend fun AutoHideEffect(durationMillis: Long, muState: MutableState<Boolean>) {
    if (muState.value) {
        delay(durationMillis)
        muState.value = false
    }
}
