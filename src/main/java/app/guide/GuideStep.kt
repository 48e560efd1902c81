/*
 * Forms a linked chain of guide steps over either of two guide controller types. Pausing a step
 * pauses the steps after it, stopping at a step marked last. Resuming affects only this step: it
 * clears the pause and, if showFinger is set, resets the finger to its normal image.
 */
package app.guide

import com.renleria.puzzle.R
import zaltavo.GuideController

abstract class GuideStep private constructor(
    @JvmField val guideState: Any, private val showFinger: Boolean, private val isLast: Boolean
) {
    constructor(controller: app.guide.ui2.GuideController, showFinger: Boolean, isLast : Boolean) : this(
        guideState = controller, showFinger = showFinger, isLast = isLast
    )

    constructor(guideController: GuideController, showFinger: Boolean, isLast : Boolean) : this(
        guideState = guideController, showFinger = showFinger, isLast = isLast
    )

    var next: GuideStep? = null
    @JvmField
    var paused = false

    /**
     * Advances only when this step is not paused; a null next ends the chain.
     */
    fun resumeNext() {
        if (!paused) next?.resume()
    }

    fun pause() {
        paused = true
        // A last step is paused itself but does not pass the pause further.
        if (!isLast) next?.pause()
    }

    open fun resume() {
        paused = false
        if (showFinger) when (guideState) {
            is app.guide.ui2.GuideController -> guideState.params.fingerRes.intValue = R.drawable.guide_finger_normal
            else -> (guideState as GuideController).params.fingerRes.intValue = R.drawable.guide_finger_normal
        }
    }
}
