/*
 * Controls a delayed guide. show posts a task under a shared token and sets enabled to false.
 * dismiss cancels that same task, hides the guide, sets enabled back to true and pauses any
 * running animation job.
 */
package zaltavo

import androidx.compose.runtime.mutableStateOf
import app.sound.AnalysisPlatform
import app.jigsaw.stats.GameStats
import app.storage.CommonCategory
import app.ui.compose.ActionDispatcher
import app.guide.PressAnimationJob
import kotlinx.coroutines.CoroutineScope

class GuideController(val coroutineScope: CoroutineScope) {

    val params = ZaltaVoParams()

    var job: PressAnimationJob? = null

    val visible = mutableStateOf(false)

    @Volatile
    var enabled = true

    var startX: Float = -1f
    var startY: Float = -1f
    var endX: Float = -1f
    var endY: Float = -1f

    fun dismiss() {
        visible.value = false
        // The companion token lets this cancel the exact task that show posted.
        AnalysisPlatform.cancelTask(guideTask)
        enabled = true
        job?.pause()
        job = null
    }

    // Schedules the guide only while no picture has been clicked yet.
    fun show() {
        if (GameStats.getPicClickCount() <= 0) {
            enabled = false
            // The delay is 3000 ms while the stored flag is true, which is also its default when
            // unset, and 2000 ms otherwise.
            val delayTime = if (CommonCategory.COMMON.getBoolean("home_list_guide_first_show", true)) {
                3000L
            } else {
                2000L
            }

            AnalysisPlatform.postTask(
                guideTask,
                delayTime,
                ActionDispatcher(this, 20),
            )
        }
    }

    companion object {
        // Token of the pending show task
        private val guideTask = Any()
    }
}
