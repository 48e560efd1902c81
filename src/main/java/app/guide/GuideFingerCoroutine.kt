/*
 * Blinks the guide finger between click and normal images twice, 500 ms apart, then advances to
 * the next guide step.
 */
package app.guide

import com.renleria.puzzle.R
import zaltavo.GuideController

class GuideFingerCoroutine(
    private val guide: PressAnimationJob,
) {
    suspend operator fun invoke() {
        (guide.guideState as GuideController).apply {
            val delay: suspend () -> Unit = { kotlinx.coroutines.delay(500) }
            params.fingerRes.intValue = R.drawable.guide_finger_click
            delay()
            params.fingerRes.intValue = R.drawable.guide_finger_normal
            delay()
            params.fingerRes.intValue = R.drawable.guide_finger_click
            delay()
            params.fingerRes.intValue = R.drawable.guide_finger_normal
            guide.resumeNext()
        }
    }
}
