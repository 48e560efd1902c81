/*
 * Tracks app lifecycle timing and analytics in one of three modes chosen by the constructor's
 * variant. Variant 0 measures foreground and background spans and reports them through
 * AdRevenueReporter. Variant 1 keeps install-age flags, a foreground clock and retention events.
 * Any other value adds up board pause time. Each callback switches on the same variant, so one
 * instance touches only one set of shared singleton fields. The callbacks work in pairs: onPause
 * stores a start timestamp that onResume consumes and zeroes, onResume sets timestamps and jobs
 * that onPause reads and cancels, and onCreate flushes state left from an earlier session.
 */
package app.stats

import eventbus.AdEventBus
import ads.stats.AdEventStats
import wnke.AdType2
import app.analytics2.Analytics
import app.analytics2.AnalyticsBehavior
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import board.BoardLayoutKt
import app.firestore.AppContextHolder
import app.info.RuntimeState
import app.tasks.TaskRunner
import kotlinx.coroutines.launch
import network.networkStatus
import time.DayUtils

/**
 * variant picks the branch in every callback, and every value other than 0 and 1 falls to the
 * board-timing branch.
 */
internal class LifecycleTracker(val variant: Int): DefaultLifecycleObserver {

    override fun onPause(owner: LifecycleOwner) {
	when (variant) {
	0 -> {
        val currentTime = System.currentTimeMillis()
        AdRevenueReporter.backgroundTime = currentTime  // 记录后台开始时间

        // foregroundTime is 0 when no onResume came since the last report, so no span is computed.
        if (AdRevenueReporter.foregroundTime != 0L) {
            // Foreground time is clamped to 0..14,400,000 ms (4 h). A clock moved backwards counts
            // as 0, and a longer span counts as 4 h.
            var activeTime = (currentTime - AdRevenueReporter.foregroundTime).coerceIn(0L, 4 * 3600 * 1000L)

            // Drops the variant-0 job launched by onResume.
            AdRevenueReporter.backgroundJob?.cancel(null)
            AdRevenueReporter.backgroundJob = null

            // The span is now reported, so it is taken off the stored unreported time (which the
            // job added to every 5 minutes), floored at 0. For example, 5,000 stored minus 8,000
            // gives 0.
            Clock.lastActiveTime = (Clock.readLastActiveTime() - activeTime).coerceAtLeast(0L)
            Clock.putLong("user_last_active_time", Clock.lastActiveTime)

            AdRevenueReporter.reportDurationStat(1, activeTime)

            // Reset so a repeated call with no onResume in between logs no second span.
            AdRevenueReporter.foregroundTime = 0L
        }

	}
	1 -> {
	    // A foregroundSince of 0 or less means onResume never set it, so it is set to now and the
	    // span becomes 0 instead of the whole epoch time.
	    if (AppContextHolder.foregroundSince <= 0) {
            AppContextHolder.foregroundSince = System.currentTimeMillis()
        }
        val now = System.currentTimeMillis()
        // For example, foregroundSince 1,000 and now 61,000 pass 60,000 ms to Clock.advanceBy.
        val deltaTime = now - AppContextHolder.foregroundSince
        Clock.advanceBy(deltaTime)

        // Stops the poll job launched by onResume or onCreate; with the field null again, a later
        // onResume may launch a new one.
        AppContextHolder.reportJob?.cancel(null)
        AppContextHolder.reportJob = null

        // This is the same gate used to launch the poll job: install within one day and
        // Clock.getTimeMillis() below 1,800,000 ms (30 minutes).
        if (AppContextHolder.withinOneDay
            && Clock.getTimeMillis() < 30 * 60 * 1000) {
            AppContextHolder.checkActiveDuration()
        }
	}
	else -> {
        // Marks the board paused and stores the pause start that onResume turns into a duration.
        BoardLayoutKt.isPaused = true
        val currentTime = System.currentTimeMillis()  
        BoardLayoutKt.pausedAt = currentTime // 赋值当前时间
	}
	}
    }

    override fun onResume(owner: LifecycleOwner) {
	when (variant) {
	0 -> {
        val currentTime = System.currentTimeMillis()
        AdRevenueReporter.foregroundTime = currentTime  // 累计开始时间

        // A value of 0 means no pause was recorded, so nothing is logged. Otherwise the time away
        // is clamped to 4 h, like the foreground span.
        if (AdRevenueReporter.backgroundTime != 0L) {
            val awayTime = (currentTime - AdRevenueReporter.backgroundTime).coerceIn(0L, 4 * 3600 * 1000L)

            // 记录后台时长
            AdRevenueReporter.reportDurationStat(0, awayTime)

            // Cleared so the same time away is never logged twice.
            AdRevenueReporter.backgroundTime = 0L // 清空后台时间戳
        }

        // Cancelling the held job first keeps a single LastActiveJob running; the job receives the
        // scope of its launch.
        AdRevenueReporter.backgroundJob?.cancel(null)
        AdRevenueReporter.backgroundJob = TaskRunner.launch { LastActiveJob.run(this) }
	}
	1 -> {
        // Restarts the foreground span that onPause measures.
        AppContextHolder.foregroundSince = System.currentTimeMillis() 

        // Same gate as in onPause, plus no report job held, so repeated calls launch only one.
        if (AppContextHolder.withinOneDay 
            && Clock.getTimeMillis() < 30 * 60 * 1000 
            && AppContextHolder.reportJob == null) 
        {
            AppContextHolder.reportJob = TaskRunner.launch { ActivityPollJob.run(this) }
        }
	}
	else -> {
        BoardLayoutKt.isPaused = false
        // A pausedAt of 0 means no pause was recorded, so nothing is added. Otherwise the same
        // span goes to each counter whose tracking flag is set; paused at 10,000 and resumed at
        // 13,500 adds 3,500 ms to each, and a clock moved backwards adds 0.
        if (BoardLayoutKt.pausedAt != 0L) {
                var duration = System.currentTimeMillis() - BoardLayoutKt.pausedAt
                duration = duration.coerceAtLeast(0L)
                if (BoardLayoutKt.trackingPrimary) BoardLayoutKt.primaryDuration += duration
                if (BoardLayoutKt.trackingSecondary) BoardLayoutKt.secondaryDuration += duration
                if (BoardLayoutKt.trackingTertiary) BoardLayoutKt.tertiaryDuration += duration
                if (BoardLayoutKt.trackingQuaternary) BoardLayoutKt.quaternaryDuration += duration

            // Reset so a second call with no onPause in between adds nothing.
            BoardLayoutKt.pausedAt = 0L // 重置开始时间
        }
	}
	}
    }

    override fun onCreate(owner: LifecycleOwner) {
	when (variant) {
	0 -> {
	    // Banner stats are logged only when the total event count is positive; afterwards the
	    // success, display-failure and load-failure counts are set to 0.
	    if (AdEventStats.getTotalBannerEvents() > 0) {
            val bundle = Bundle()
            bundle.putInt("requests_num", AdEventStats.getTotalBannerEvents())
            bundle.putInt("impressions_num", AdEventStats.getBannerDisplaySuccessCount())
            bundle.putInt("load_failure_num", AdEventStats.getBannerLoadFailCount())
            bundle.putInt("show_failure_num", AdEventStats.getBannerDisplayFailCount())
            Analytics.logEventWithData(bundle, "banner_stat")

            AdEventStats.setBannerDisplaySuccessCount(0)
            AdEventStats.setBannerDisplayFailCount(0)
            AdEventStats.setBannerLoadFailCount(0)
        }

        // Unreported active time stored by an earlier process is sent as an active span clamped to
        // 4 h, then zeroed in memory and storage so it is not sent twice.
        val elapsed = Clock.readLastActiveTime()
        if (elapsed > 0L) {
            AdRevenueReporter.reportDurationStat(1, Clock.readLastActiveTime().coerceIn(0L, 4 * 3600 * 1000L))
            Clock.lastActiveTime = 0L
            Clock.putLong("user_last_active_time", 0L)
        }	
	}
	1 -> {
	    val currentTime = System.currentTimeMillis()
        // The value read is the install time, so deltaAbs is the absolute time since install; a
        // clock set before the install time counts by its magnitude.
        val lastActiveTime = RuntimeState.getRunningInfo().installTime
        val deltaTime = currentTime - lastActiveTime
        val realTimeLessThan1Day: Boolean

        val deltaAbs = kotlin.math.abs(deltaTime)

        realTimeLessThan1Day = deltaAbs <= 24 * 60 * 60 * 1000
        // The flags are reset first so none keeps a true value from an earlier call. For example,
        // 30 hours since install gives withinOneDay false, withinTwoDays and withinThreeDays true.
        AppContextHolder.withinOneDay = false// 默认值
        AppContextHolder.withinTwoDays = false
        AppContextHolder.withinThreeDays = false

        AppContextHolder.withinOneDay = realTimeLessThan1Day // 直接等于真实时间小于1天
        if (deltaAbs <= 2 * 24 * 60 * 60 * 1000) AppContextHolder.withinTwoDays = true
        if (deltaAbs <= 3 * 24 * 60 * 60 * 1000) AppContextHolder.withinThreeDays = true

        // The job is launched only when none is held, so repeated creation does not start a second
        // one.
        if (AppContextHolder.withinOneDay 
            && Clock.getTimeMillis() < 30 * 60 * 1000 
            && AppContextHolder.reportJob == null) 
        {
            AppContextHolder.reportJob = TaskRunner.launch { ActivityPollJob.run(this) }
        }

        // 保存当前登录记录
        if (Clock.todayFirstIntoTime == -1L) { // 首次初始化
            // -1 means not yet loaded from storage; a stored 0 means no first open was ever saved.
            Clock.todayFirstIntoTime = Clock.getLong("today_first_into_time", 0L)
        }
        if (Clock.todayFirstIntoTime > 0) {
            // If today's first open is already recorded, only InstallDay is posted and the
            // retention checks are skipped, so they run at most once per day.
            if (DayUtils.isToday(Clock.todayFirstIntoTime)) {
                 AdEventBus.post(AdType2.InstallDay)
                return
            }
            Clock.todayFirstIntoTime = System.currentTimeMillis()
            Clock.putLong("today_first_into_time", Clock.todayFirstIntoTime)
        } else {
            Clock.todayFirstIntoTime = System.currentTimeMillis()
            Clock.putLong("today_first_into_time", Clock.todayFirstIntoTime)
        }

        // 留存事件
        val lastDate = RuntimeState.getRunningInfo()
        // Day 1 only arms the chain, and days 2 to 4 log only if the previous day did, so a missed
        // day stops the chain; the 7..13, 14..29 and 30..89 ranges log on each first open of a day
        // within them.
        val diffDays = lastDate.daysSinceInstall()
        if (diffDays == 1) {
            Clock.setRetentionDay(1)
        } else if (diffDays == 2 && Clock.retentionDay() == 1) {
            Clock.setRetentionDay(2)
            Analytics.logEvent("retention_2", AnalyticsBehavior.AppLifecycle)
        } else if (diffDays == 3 && Clock.retentionDay() == 2) {
            Clock.setRetentionDay(3)
            Analytics.logEvent("retention_3", AnalyticsBehavior.AppLifecycle)
        } else if (diffDays == 4 && Clock.retentionDay() == 3) {
            Clock.setRetentionDay(4)
            Analytics.logEvent("retention_4", AnalyticsBehavior.AppLifecycle)
        } else if (diffDays in 7..13) {
            Clock.setRetentionDay(7)
            Analytics.logEvent("retention_7", AnalyticsBehavior.AppLifecycle)
        } else if (diffDays in 14..29) {
            Clock.setRetentionDay(14)
            Analytics.logEvent("retention_14", AnalyticsBehavior.AppLifecycle)
        } else if (diffDays in 30..89) {
            Clock.setRetentionDay(30)
            Analytics.logEvent("retention_30", AnalyticsBehavior.AppLifecycle)
        }

        // With the early return above posting it too, InstallDay is posted on every path through
        // variant 1.
        AdEventBus.post(AdType2.InstallDay)
	}
	else -> {
	    // Logs the network status value on each onCreate for the remaining variants.
	    val currentState = networkStatus()
        val params = Bundle().apply {
            putInt("internet_access", currentState)
        }
        Analytics.logEventWithData(params, "app_network_status")
	}
	}
    }

}
