package app.guide.ui2

import androidx.compose.runtime.mutableStateOf

import app.jigsaw.stats.GameStats
import app.platform.PlatformBridge
import app.services.AppServices
import app.storage.ConfigManager
import app.task.ButtonClickLambda

import kotlinx.coroutines.CoroutineScope

/**
 * Управляет показом подсказки-пальца на главном экране
 */
class GuideController(
    val coroutineScope: CoroutineScope
) {
    // Параметры подсказки
    val params = SelectGuideParams()

    // Состояние отображения подсказки
    val visibleState = mutableStateOf(false)

    // Можно ли снова запланировать показ подсказки
    @Volatile
    var canShow = true

    // Задача, отменяемая при скрытии подсказки
    var pendingTask: ButtonClickLambda? = null

    // Координаты для анимации; -1 означает, что значение ещё не задано
    var startX = -1f
    var startY = -1f
    var startWidth = -1f
    var startHeight = -1f
    var endX = -1f
    var endY = -1f
    var endWidth = -1f
    var endHeight = -1f


    /**
     * Запланировать показ подсказки, если ни одна картинка ещё не открыта
     */
    fun show() {
        val services = AppServices.instance

        // Nothing is scheduled once any picture has been opened.
        if (GameStats.getPicOpenedCount() > 0) return

        val isFirstShow = ConfigManager.COMMON.getBoolean("home_list_guide_first_show", true)
        // The delay is 3000 ms while the first-show flag is true, which is the default when unset,
        // and 2000 ms otherwise.
        val delayMs = if (isFirstShow) 3000L else 2000L

        // This is cleared before posting, and dismiss sets it back to true.
        canShow = false

        // Показ подсказки после задержки
        PlatformBridge.postDelayed(
            AnalysisPlatform.guideTask,
            delayMs
        ) {
            visibleState.value = true
        }
    }

    /**
     * Скрыть подсказку и отменить отложенный показ
     */
    fun dismiss() {
        visibleState.value = false
        // Cancelling by the same guideTask key drops a show that is still pending, so the guide
        // does not appear after dismissal.
        PlatformBridge.cancel(AnalysisPlatform.guideTask)
        canShow = true
        pendingTask?.cancel()
        pendingTask = null
    }
}
