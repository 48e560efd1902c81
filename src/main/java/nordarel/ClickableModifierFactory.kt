/*
 * Builds a clickable modifier whose handler is a DebouncedClick built from the delay, the onClick
 * callback, the release flag and a remembered last-click time. When the delay is positive, it also
 * runs AutoHideEffect in a coroutine tied to a remembered triggered flag. Both remembered states
 * belong to the composition that calls invoke, so they persist only while invoke is called from
 * the same call site.
 */
package nordarel

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class ClickableModifierFactory(
    val resetDelayMillis: Long,
    val interactionSource: MutableInteractionSource?,
    val indication: Indication?,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val resetOnRelease: Boolean
) {
    @Composable
    fun invoke(modifier: Modifier): Modifier {
        // Both states start at zero and false and survive recomposition; invoke never reads them
        // itself and only hands them to the helpers.
        val lastClickMillis = remember { mutableLongStateOf(0L) }
        val triggered = remember { mutableStateOf(false) }

        // With a delay of zero or less, no effect is launched and triggered is never passed to
        // AutoHideEffect.
        if (resetDelayMillis > 0L) {
            val autoHideEffect: suspend () -> Unit = remember(resetDelayMillis) {
                { AutoHideEffect(resetDelayMillis, triggered) }
            }
            // Keyed on triggered.value, so each change of the flag cancels the running effect and
            // starts a new one.
            LaunchedEffect(triggered.value, autoHideEffect) { autoHideEffect() }
        }

        // Rebuilt only when the delay, onClick or resetOnRelease changes; it is handed the same
        // remembered lastClickMillis each time, so the stored time carries over.
        val debounced = remember(resetDelayMillis, onClick, resetOnRelease) {
            DebouncedClick(resetDelayMillis, onClick, resetOnRelease, lastClickMillis)
        }

        val result = modifier.clickable(
            interactionSource = interactionSource,
            indication = indication,
            enabled = enabled,
            onClick = debounced
        )
        return result
    }
}
