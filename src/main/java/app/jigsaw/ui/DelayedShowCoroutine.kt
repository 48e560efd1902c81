/*
 * Waits two seconds, then sets the given flag to true.
 */
package app.jigsaw.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun delayedShow(visible: MutableState<Boolean>) {
    delay(2000)
    visible.value = true
}
