/*
 * Runs one step of an on-screen guide, with the resume behaviour chosen by an integer variant.
 * Each branch first calls the base resume, then launches a coroutine on the controller's scope.
 * Variant 0 shows the click finger image briefly before advancing. Variant 3 waits a second and
 * advances unless paused. The other variants move a point between spots on the source and target
 * rectangles over 700 ms through animateProgress, passing this step to both offset actions.
 */
package guide

import app.animation.animateProgress
import app.guide.OffsetAnimationAction
import app.guide.OffsetUpdateAction
import app.guide.ui2.GuideController
import app.resources.ResourceIds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GuideStep : app.guide.GuideStep {
	/**
	 * Set once at construction; any value outside 0 to 4 takes the else branch of resume.
	 */
	val variant:Int

	constructor(guideState:GuideController, longBtn:Boolean, longNext:Boolean, variant:Int):super(guideState, longBtn, longNext) {
		this.variant = variant
	}


	//variant picks the animation played on resume; only variant 3 uses a long next step
	constructor(guideState:GuideController, variant:Int):this(guideState, false, variant==3, variant)

	override fun resume() {
		when(variant) {
			0 -> {
				super.resume()
				(guideState as GuideController).coroutineScope.launch {
					(guideState as GuideController).params.fingerRes.intValue = ResourceIds.guide_finger_click

					// The click image stays for half a second before reverting, and only then does
					// the guide move on.
					delay(500)

					(guideState as GuideController).params.fingerRes.intValue = ResourceIds.guide_finger_normal

					resumeNext()
				}
			}
			1 -> {
				super.resume()
				(guideState as GuideController).let {
					// Starts slightly below and right of the target centre and ends at it; with
					// targetLeft 100 and targetWidth 200, from_x is 210 and to_x is 200, so the
					// update action gets a start of 210 and a delta of -10.
					val from_x = it.targetLeft+it.targetWidth*.55f
					val from_y = it.targetTop+it.targetHeight*.55f
					val to_x = it.targetLeft+it.targetWidth*.5f
					val to_y = it.targetTop+it.targetHeight*.5f

					it.coroutineScope.launch {
						animateProgress(0f, 1f, 700, true, OffsetAnimationAction(to_x, to_y, 2, this@GuideStep),
							OffsetUpdateAction(this@GuideStep, from_x, to_x-from_x, from_y, to_y-from_y, 2))
					}
				}
			}
			2 -> {
				super.resume()
				(guideState as GuideController).let {
					val from_x = it.targetLeft+it.targetWidth*.5f
					val from_y = it.targetTop+it.targetHeight*.5f
					val to_x = it.targetLeft+it.targetWidth*.55f
					// Starts at the target centre and ends three quarters of the way down the
					// target's height.
					val to_y = it.targetTop+it.targetHeight*.75f

					it.coroutineScope.launch {
						animateProgress(0f, 1f, 700, true, OffsetAnimationAction(to_x, to_y, 3, this@GuideStep),
							OffsetUpdateAction(this@GuideStep, from_x, to_x-from_x, from_y, to_y-from_y, 3))
					}
				}
			}
			3 -> {
				super.resume()
				(guideState as GuideController).coroutineScope.launch {
					delay(1000)

					// Without this check, a step paused during the one-second wait would still
					// advance.
					if(!paused)
						resumeNext()
				}
			}
			4 -> {
				super.resume()
				(guideState as GuideController).let {
					// The point travels from the centre of the source rectangle to the centre of
					// the target rectangle.
					val from_x = it.sourceLeft+it.sourceWidth*.5f
					val from_y = it.sourceTop+it.sourceHeight*.5f
					val to_x = it.targetLeft+it.targetWidth*.5f
					val to_y = it.targetTop+it.targetHeight*.5f

					it.coroutineScope.launch {
						animateProgress(0f, 1f, 700, true, OffsetAnimationAction(to_x, to_y, 4, this@GuideStep),
							OffsetUpdateAction(this@GuideStep, from_x, to_x-from_x, from_y, to_y-from_y, 4))
					}
				}
			}
			else -> {
				super.resume()
				(guideState as GuideController).let {
					// The point stays within the source rectangle, moving from 70% of its width
					// and height back to its centre.
					val from_x = it.sourceLeft+it.sourceWidth*.7f
					val from_y = it.sourceTop+it.sourceHeight*.7f
					val to_x = it.sourceLeft+it.sourceWidth*.5f
					val to_y = it.sourceTop+it.sourceHeight*.5f

					it.coroutineScope.launch {
						animateProgress(0f, 1f, 700, true, OffsetAnimationAction(to_x, to_y, 5, this@GuideStep),
							OffsetUpdateAction(this@GuideStep, from_x, to_x-from_x, from_y, to_y-from_y, 5))
					}
				}
			}
		}
	}
}
