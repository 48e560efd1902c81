/*
 * Keeps a persisted last-active time moving forward. After a first 5-minute wait, it adds the
 * wall-clock gap since the previous pass to the stored value, saves the result, and repeats every
 * 5 minutes while the scope is active.
 */
package app.stats

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * 记录全局最后活跃时间。
 * - 先等待 5 分钟，之后每 5 分钟刷新并持久化一次
 * - 间隔限制在 0 到 4 小时之间
 * - 作用域不再活跃时结束
 */
object LastActiveJob {
    suspend fun run(scope: CoroutineScope) {
        if (!scope.isActive) return

        var lastElapsed = System.currentTimeMillis()

        delay(5 * 60 * 1000L)
        while (true) {
            val interval = System.currentTimeMillis() - lastElapsed
            // The gap is clamped to 0–4 h, so a clock set backwards adds 0.
            Clock.lastActiveTime = Clock.readLastActiveTime() + interval.coerceIn(
                minimumValue = 0L,
                maximumValue = 4 * 60 * 60 * 1000L
            )
            Clock.putLong("user_last_active_time", Clock.lastActiveTime)
            if (!scope.isActive) return

            lastElapsed = System.currentTimeMillis()
            delay(5 * 60 * 1000L)
        }
    }
}
