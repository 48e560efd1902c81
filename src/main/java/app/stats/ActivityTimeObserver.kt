/*
 * Measures how long the owner stays resumed: onResume stamps the shared companion timestamp, and
 * onPause turns the gap since that stamp into seconds and logs an activity_time event.
 */
package app.stats

import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.analytics2.Analytics

/**
 * 活动时长统计观察者
 * 
 * 计算自记录起始点以来的时长（上限 2 小时），超过 5 秒时上报。
 */
class ActivityTimeObserver : DefaultLifecycleObserver {
    
    override fun onPause(owner: LifecycleOwner) {
        // 统计自起始点以来的时长
        val timeSeconds = (System.currentTimeMillis() - lastTimestamp).coerceAtLeast(0L)
        // The value held in timeSeconds is in milliseconds and is capped at 7200000 before
        // dividing, so 9500 ms gives 9 seconds, three hours gives 7200, and an unset timestamp of
        // 0 also hits the cap.
        val durationSec = if (timeSeconds > 7200 * 1000L) 7200 * 1000L / 1000 else timeSeconds / 1000
        
        // Gaps of 5 seconds or less log nothing.
        if (durationSec > 5L) {
            val b = Bundle().apply {
                putLong("time_duration", durationSec)
            }
            Analytics.logEventWithData(b, "activity_time")
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        // 记录起始点
        lastTimestamp = System.currentTimeMillis()
    }

    companion object {
        /** When MainActivity was last resumed (ms). */
        @JvmField
        var lastTimestamp: Long = 0
    }
}
