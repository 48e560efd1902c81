package app.stats

import app.firestore.AppContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * 30分钟轮询任务：每隔60秒调用一次活跃轮询。
 * 使用挂起版 delay，scope 取消时协程随之结束。
 */
object ActivityPollJob {
    /**
     * 挂起入口：在当前协程作用域中执行每 60 秒一次的活动轮询。
     * 当 scope 不再活跃时，循环结束。
     */
    suspend fun run(scope: CoroutineScope) {
        // 重置轮询起始时间
        AppContextHolder.lastPollTime = System.currentTimeMillis()
        // The limit is checked before each delay, so the last poll can run up to 60 seconds past
        // 30 minutes.
        while (scope.isActive) {
            // Clock 计时达到 30 分钟后停止
            if (Clock.getTimeMillis() >= (30 * 60 * 1000L)) break
            // 60 秒轮询间隔（挂起式）
            kotlinx.coroutines.delay(60 * 1000L)
            AppContextHolder.pollActivity()
        }
    }
}
