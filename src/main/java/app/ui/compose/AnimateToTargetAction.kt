package app.ui.compose

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import app.init.UiDispatcher
import util.isNearlyEqual
import kotlin.jvm.internal.Ref

/**
 * Called on every animation step: while the value is not yet approximately equal
 * to [target] it just forwards the new value via [valueUpdate]; once it is, it marks
 * [isFinal], forwards the final value, removes any outstanding [targetRunnable]
 * and triggers [onFinish].
 */
public class AnimateToTargetAction(
    @JvmField public val target: Float,
    @JvmField public val valueUpdate: Function1<Float, Unit>,
    @JvmField public val isFinal: Ref.BooleanRef,
    @JvmField public val targetRunnable: Ref.ObjectRef<Runnable?>,
    @JvmField public val onFinish: Function0<Unit>?,
) : Function1<AnimationScope<Float, AnimationVector1D>, Unit> {

    override fun invoke(p1: AnimationScope<Float, AnimationVector1D>) {
        val value = p1.value
        // A tolerance of 0.0001 is passed to isApproximately.
        if (!isNearlyEqual(value, target, 0.0001f)) {
            valueUpdate.invoke(p1.value)
        } else if (!isFinal.element) {
            isFinal.element = true
            valueUpdate.invoke(p1.value)
            // Removes the pending runnable so it does not run after the finish here.
            targetRunnable.element?.let { UiDispatcher.uiHandler.removeCallbacks(it) }
            onFinish?.invoke()
        }
    }
}
