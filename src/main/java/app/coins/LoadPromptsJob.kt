/*
 * Decides after a short delay which startup prompt to show: a holiday welcome animation or, if
 * none, a rating prompt. Holiday animations are chosen by the calendar date and a stored flag
 * keyed with the year, so each plays at most once per key. The rating prompt is decided in two
 * stages, a first prompt and a later second prompt, using stored flags. The timestamp of the first
 * prompt is kept in BaseValueEncoder.pendingId and in storage. Results are written to the
 * passed-in states for the caller's UI.
 */
package app.coins

import android.support.v4.media.tupbc_2
import androidx.compose.runtime.MutableState
import app.firestore.AppContextHolder
import app.data.WelcomeData
import app.jigsaw.stats.GameStats
import app.storage.CommonCategory
import app.util.BaseValueEncoder
import java.util.Calendar
import kotlin.math.abs
import kotlinx.coroutines.delay

suspend fun loadPrompts(
    checkPrompts: Boolean,
    welcomeData: MutableState<WelcomeData?>,
    showWelcome: MutableState<Boolean>,
    overlayVisible: MutableState<Boolean>,
    showRating: MutableState<Boolean>
) {
    // Waits half a second before any check. If checkPrompts is false, no state is changed.
    delay(500)
    if (checkPrompts) {
        // 节日欢迎动画
        val trigger: WelcomeData? = run {
            // The flag key comes from ccjpvt3g, given the current year and the flag name.
            val xmasKey = tupbc_2.ccjpvt3g(Calendar.getInstance().get(Calendar.YEAR), "welcome_xmas_showed")
            val store = CommonCategory.COMMON
            if (!store.getBoolean(xmasKey, false)) {
                val calendar = Calendar.getInstance()
                val month = calendar.get(Calendar.MONTH) + 1
                val day = calendar.get(Calendar.DAY_OF_MONTH)
                // MONTH is 0-based, so after adding 1, December 25 reads 12/25. The flag is stored
                // before returning, so a second call that day yields no animation.
                if (12 == month && 25 == day) {
                    store.putBoolean(xmasKey, true)
                    return@run WelcomeData("lottie/xmas.lottie", 2)
                }
            }
            // This is reached when Christmas was already shown or today is not December 25.
            val newYearKey = tupbc_2.ccjpvt3g(Calendar.getInstance().get(Calendar.YEAR), "welcome_new_year_showed")
            if (!store.getBoolean(newYearKey, false)) {
                val calendar = Calendar.getInstance()
                val month = calendar.get(Calendar.MONTH) + 1
                val day = calendar.get(Calendar.DAY_OF_MONTH)
                if (1 == month && 1 == day) {
                    store.putBoolean(newYearKey, true)
                    WelcomeData("lottie/newyear.lottie", 1)
                } else {
                    null
                }
            } else {
                null
            }
        }
        welcomeData.value = trigger
        showWelcome.value = welcomeData.value != null
        if (!showWelcome.value) {
            // The overlay is hidden and the rating prompt is considered only when no welcome
            // animation was chosen, so both cannot start from one call.
            overlayVisible.value = false
            // 评分弹窗
            showRating.value = run {
                if (!AppContextHolder.ratingGuideEnable) return@run false
                val settings = CommonCategory.COMMON
                // Once the second prompt has been shown, this returns false on every later call.
                if (settings.getBoolean("next_rating_showed", false)) return@run false
                if (!settings.getBoolean("first_rating_showed", false)) {
                    // The first prompt needs GameStats.getFinishedPicCount() to be at least ratingMinCount.
                    if (GameStats.getFinishedPicCount() >= AppContextHolder.ratingGuideImages) {
                        settings.putBoolean("first_rating_showed", true)
                        BaseValueEncoder.pendingId = System.currentTimeMillis()
                        settings.putLong("first_rating_time", BaseValueEncoder.pendingId)
                        true
                    } else {
                        false
                    }
                } else {
                    val currentTimeMillis = System.currentTimeMillis()
                    // A value of -1 means pendingId was not set in this process, so the stored
                    // first-prompt time is loaded.
                    if (BaseValueEncoder.pendingId == -1L) {
                        BaseValueEncoder.pendingId = settings.getLong("first_rating_time", 0L)
                    }
                    // 首次评分后随机间隔 4 到 10 天再次提示
                    if (abs(currentTimeMillis - BaseValueEncoder.pendingId) >= (4..10).random() * 86400 * 1000L) {
                        settings.putBoolean("next_rating_showed", true)
                        true
                    } else {
                        false
                    }
                }
            }
        }
    }
}
