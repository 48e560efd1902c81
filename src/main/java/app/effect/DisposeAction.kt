package app.effect

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

/**
 * The dispose half of an effect that waits for an animation to end ([finished] is set by the
 * animation's finish listener, which also calls [callback]): leaving composition before the end
 * still calls [callback] (when given) once, so the end action is never lost.
 */
class DisposeAction(
    private val callback: (() -> Unit)?,
    private val finished: MutableState<Boolean>,
    private val variant: Int,
) : DisposableEffectResult {
    override fun dispose() {
        if (!finished.value) {
            finished.value = true
            callback?.invoke()
        }
    }
}
