package app.host

import android.os.Bundle
import app.analytics2.Analytics
import app.analytics2.AnalyticsBehavior
import kotlinx.coroutines.delay
import app.info.RuntimeState
import app.stats.Clock
import board.BoardLayoutKt
import numbers.NumberUtils.normalizeDuration

class LoadTimeReporter : suspend () -> Unit {
	override suspend fun invoke() {
		val preferences = Clock.preferences
		// -1 means not yet read; the stored count is loaded only once.
		if (Clock.intoAppCount == -1) {
			Clock.intoAppCount = preferences.getInt("into_app_count", 0)
		}
		// Pre-increment means the first launch stores 1.
		preferences.putInt("into_app_count", ++Clock.intoAppCount)
		delay(20L)
		// Closes an open pause; negative spans from clock changes count as zero.
		if (BoardLayoutKt.recording && BoardLayoutKt.pausedAt != 0L) {
			BoardLayoutKt.pausedTotal += (System.currentTimeMillis() - BoardLayoutKt.pausedAt).coerceAtLeast(0L)
		}
		BoardLayoutKt.inForeground = false
		if (BoardLayoutKt.initRequestEndTime == 0L) BoardLayoutKt.initRequestEndTime = System.currentTimeMillis()
		val stampNow = System.currentTimeMillis()
		val runningInfo = RuntimeState.getRunningInfo()
		// An unset check time falls back to now, making durations from it near zero.
		if (runningInfo.lastCheckTime <= 0L) runningInfo.lastCheckTime = System.currentTimeMillis()
		val startStamp = runningInfo.lastCheckTime

		// Initial-load is logged only after migration; opening-load below is always logged.
		if (RuntimeState.getRunningInfo().migrated) {
			val overallMetrics = Bundle().apply {
				putLong("preparation_duration", normalizeDuration(3, BoardLayoutKt.preparationStart - startStamp, 0L))
				putLong("splash_screen_duration", normalizeDuration(3, stampNow - BoardLayoutKt.preparationStart - BoardLayoutKt.pausedTotal, 0L))
				putLong("request_duration", normalizeDuration(3, BoardLayoutKt.initRequestEndTime - BoardLayoutKt.initRequestStartTime - BoardLayoutKt.pausedDuration, 0L))
				putLong("total_duration", normalizeDuration(1, stampNow - startStamp - BoardLayoutKt.pausedTotal, 10_000L))
			}
			Analytics.logEvent("app_initial_load", overallMetrics, AnalyticsBehavior.AppLifecycle)
		}

		val metrics = Bundle().apply {
			putLong("preparation_duration", normalizeDuration(1, BoardLayoutKt.preparationStart - startStamp, 10_000L))
			putLong("splash_screen_duration", normalizeDuration(1, stampNow - BoardLayoutKt.preparationStart - BoardLayoutKt.pausedTotal, 10_000L))
			putLong("total_duration", normalizeDuration(1, stampNow - startStamp - BoardLayoutKt.pausedTotal, 10_000L))
		}
		Analytics.logEvent("app_opening_load", metrics, AnalyticsBehavior.ActivityLifecycle)
		// Cleared so the next launch measures from fresh values.
		BoardLayoutKt.preparationStart = 0L
		BoardLayoutKt.inForeground = false
		BoardLayoutKt.pausedTotal = 0L
		BoardLayoutKt.initRequestStartTime = 0L
		BoardLayoutKt.initRequestEndTime = 0L
		BoardLayoutKt.flagSet = false
		BoardLayoutKt.pausedDuration = 0L
	}
}
