package app.guide.ui2

import androidx.compose.runtime.mutableStateOf

import app.guide.GuideStep
import app.jigsaw.stats.GameStats
import app.sound.AnalysisPlatform
import app.storage.CommonCategory
import app.ui.compose.ActionDispatcher

import kotlinx.coroutines.CoroutineScope

/**
 * Управляет показом подсказки-пальца на экране выбора уровня
 */
class GuideController(
    val coroutineScope: CoroutineScope
) {
    // Параметры подсказки
    @JvmField
    val params = SelectGuideParams()

    // Состояние отображения подсказки
    val visible = mutableStateOf(false)

    // Можно ли снова запланировать показ подсказки
    @Volatile
    var canShow = true

    // Шаг анимации, который сейчас выполняется
    var job: GuideStep? = null

    // Координаты для анимации; -1 означает, что значение ещё не задано
    var sourceLeft = -1f
    var sourceTop = -1f
    var sourceWidth = -1f
    var sourceHeight = -1f
    var targetLeft = -1f
    var targetTop = -1f
    var targetWidth = -1f
    var targetHeight = -1f


    /**
     * Запланировать показ подсказки, если ни одна картинка ещё не открыта
     */
    fun show() {
        // Nothing is scheduled once any picture has been opened.
        if (GameStats.getPicOpenedCount() > 0) return

        val isFirstShow = CommonCategory.COMMON.getBoolean("home_list_guide_first_show", true)
        // The delay is 3000 ms while the first-show flag is true, which is the default when unset,
        // and 2000 ms otherwise.
        val delayMs = if (isFirstShow) 3000L else 2000L

        // This is cleared before posting, and dismiss sets it back to true.
        canShow = false

        // Показ подсказки после задержки
        AnalysisPlatform.postTask(guideTask, delayMs, ActionDispatcher(this, 25))
    }

    /**
     * Скрыть подсказку и отменить отложенный показ
     */
    fun dismiss() {
        visible.value = false
        // Cancelling by the same guideTask key drops a show that is still pending, so the guide
        // does not appear after dismissal.
        AnalysisPlatform.cancelTask(guideTask)
        canShow = true
        job?.pause()
        job = null
    }

    companion object {
        // Token of the pending show task
        private val guideTask = Any()
    }
}
