/*
 * Sends animator lifecycle events to one of several targets, picked by an integer kind that is
 * fixed when the object is built. Each callback casts target to the type that kind implies,
 * changes that object's state, or falls back to the adapter's empty default. A target that does
 * not match its kind throws ClassCastException on the first event that casts it. On end, the
 * targets get a view reset, nulled fields, a restart or an invoked callback. On repeat, kinds 0
 * and 1 step a cycle index modulo an IntArray's length.
 */
package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import animation.AnimationCallbacks
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.internal.gqptn
import com.google.android.material.textfield.mpon6vm_2
import com.google.android.material.transformation.ExpandableTransformationBehavior
import com.yandex.div.core.view2.divs.widgets.DivStateLayout

// Shared listener for several targets; kind selects the target's type and what each callback does.
class AnimatorCallback : AnimatorListenerAdapter {
    @JvmField
    val target: Any
    @JvmField
    val kind: Int

    constructor(target: Any, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Shortcut for kind 2, so only onAnimationEnd acts, putting the view back to zero offset and
     * no clip.
     */
    constructor(view: View) {
        target = view
        kind = 2
    }

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            2 -> {
                val view = target as View
                view.translationY = 0f
                view.clipBounds = null
            }
            3 -> {
                val indicator = target as gqptn
                // Clears the field only if it still holds this same animator, so an end event from
                // an older animator leaves a newer stored one alone.
                if (indicator.mmncs3 === animation) indicator.mmncs3 = null
            }
            4 -> {
                val layout = target as mpon6vm_2
                layout.ic2ljr4.isChecked = layout.pj3yl_2
                layout.z6eag.start()
            }
            5 -> (target as AnimationCallbacks).onEnd()
            6 -> (target as HideBottomViewOnScrollBehavior<*>).tupbc = null
            7 -> (target as ExpandableTransformationBehavior).mmncs3 = null
            8 -> (target as DivStateLayout).swipeOutCallback?.invoke()
            else -> super.onAnimationEnd(animation)
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        // Only kind 5 forwards start and cancel. Animator also calls onAnimationEnd after a
        // cancel, so onCancel is then followed by onEnd.
        if (kind == 5) (target as AnimationCallbacks).onCancel()
        else super.onAnimationCancel(animation)
    }

    override fun onAnimationStart(animation: Animator) {
        if (kind == 5) (target as AnimationCallbacks).onStart(animation)
        else super.onAnimationStart(animation)
    }

    override fun onAnimationRepeat(animation: Animator) {
        when (kind) {
            0 -> {
                super.onAnimationRepeat(animation)
                val activeIndex = target as ButtonRecomposeLambda;
                // Steps forward by 4 and wraps at the array length. For example, index 3 over 6
                // values gives (3+4)%6 = 1.
                activeIndex.cycleIndex =
                    (activeIndex.cycleIndex + 4) % (activeIndex.spec.values as IntArray).size
            }
            1 -> {
                super.onAnimationRepeat(animation)
                val errorReporter = target as ErrorReporter
                // Steps forward by one and wraps. For example, offset 4 over 5 values becomes 0.
                // An empty array throws ArithmeticException here.
                errorReporter.cycleOffset = (errorReporter.cycleOffset + 1) % (errorReporter.spec.values as IntArray).size
                errorReporter.dirty = true
            }
            else -> super.onAnimationRepeat(animation)
        }
    }
}
