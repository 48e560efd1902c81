/*
 * Counts app entries in preferences, then works out startup timings from the shared BoardLayoutKt
 * timestamps and RuntimeState's last check time, and logs them to analytics. A migrated run also
 * logs app_initial_load, while every run logs app_opening_load. Afterwards the shared timing
 * fields go back to zero or false, so the next report starts from zero.
 */
package app.host

import android.os.Bundle
import app.analytics2.Analytics
import app.analytics2.AnalyticsBehavior
import kotlinx.coroutines.delay
import app.info.RuntimeState
import app.stats.Clock
import board.BoardLayoutKt

class LoadTimeReporter : suspend () -> Unit {
	override suspend fun invoke() {
		val preferences = Clock.preferences
		// A value of -1 means the in-memory count has not been loaded yet, so the stored value is
		// read once before the first increment.
		if (Clock.intoAppCount == -1) {
			Clock.intoAppCount = preferences.getInt("into_app_count", 0)
		}
		preferences.putInt("into_app_count", ++Clock.intoAppCount)
		delay(20L)
		if (BoardLayoutKt.recording && BoardLayoutKt.pausedAt != 0L) {
			// Adds the length of a pause that is still running to pausedTotal; coerceAtLeast keeps
			// a negative gap from lowering the total.
			BoardLayoutKt.pausedTotal += (System.currentTimeMillis() - BoardLayoutKt.pausedAt).coerceAtLeast(0L)
		}
		BoardLayoutKt.inForeground = false
		if (BoardLayoutKt.initRequestEndTime == 0L) BoardLayoutKt.initRequestEndTime = System.currentTimeMillis()
		val stampNow = System.currentTimeMillis()
		val runningInfo = RuntimeState.getRunningInfo()
		// With no recorded check time, the start falls back to now, so durations measured from it
		// come out near zero.
		if (runningInfo.lastCheckTime <= 0L) runningInfo.lastCheckTime = System.currentTimeMillis()
		val startStamp = runningInfo.lastCheckTime

		if (RuntimeState.getRunningInfo().migrated) {
			// Durations in whole seconds (as SessionTracker and InterstitialAdManager report them);
			// the millisecond ones are capped at 10 s.
			val overallMetrics = Bundle().apply {
				putLong("preparation_duration", (BoardLayoutKt.preparationStart - startStamp) / 1000L)
				putLong("splash_screen_duration", (stampNow - BoardLayoutKt.preparationStart - BoardLayoutKt.pausedTotal) / 1000L)
				putLong("request_duration", (BoardLayoutKt.initRequestEndTime - BoardLayoutKt.initRequestStartTime - BoardLayoutKt.pausedDuration) / 1000L)
				putLong("total_duration", (stampNow - startStamp - BoardLayoutKt.pausedTotal).coerceAtMost(10_000L))
			}
			Analytics.logEvent("app_initial_load", overallMetrics, AnalyticsBehavior.AppLifecycle)
		}

		val metrics = Bundle().apply {
			// In this event every duration stays in milliseconds and is capped; for example, a
			// 12,500 ms splash is reported as 10,000.
			putLong("preparation_duration", (BoardLayoutKt.preparationStart - startStamp).coerceAtMost(10_000L))
			putLong("splash_screen_duration", (stampNow - BoardLayoutKt.preparationStart - BoardLayoutKt.pausedTotal).coerceAtMost(10_000L))
			putLong("total_duration", (stampNow - startStamp - BoardLayoutKt.pausedTotal).coerceAtMost(10_000L))
		}
		Analytics.logEvent("app_opening_load", metrics, AnalyticsBehavior.ActivityLifecycle)
		BoardLayoutKt.preparationStart = 0L
		BoardLayoutKt.inForeground = false
		BoardLayoutKt.pausedTotal = 0L
		BoardLayoutKt.initRequestStartTime = 0L
		BoardLayoutKt.initRequestEndTime = 0L
		BoardLayoutKt.flagSet = false
		BoardLayoutKt.pausedDuration = 0L
	}
}
