package app.sound

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Delayed tasks on the main thread, each filed under a token: [postTask] runs a block after a
 * delay unless [cancelTask] drops every pending block of that token first. [DelayedRunner] runs
 * one entry and removes it. [currentTime] is the wall-clock time in milliseconds.
 */
object AnalysisPlatform {
    val lock = Any()

    // id -> block still to run
    val callbacks = LinkedHashMap<Long, () -> Any?>()

    // id -> token it was posted under
    val ids = LinkedHashMap<Long, Any>()

    private var nextId = 0L

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @JvmStatic
    fun postTask(token: Any, delayMs: Long, block: () -> Any?) {
        val id = synchronized(lock) {
            val id = ++nextId
            callbacks[id] = block
            ids[id] = token
            id
        }
        scope.launch { DelayedRunner(delayMs, id).run() }
    }

    @JvmStatic
    fun cancelTask(token: Any) {
        synchronized(lock) {
            val dropped = ids.filterValues { it == token }.keys
            dropped.forEach {
                ids.remove(it)
                callbacks.remove(it)
            }
        }
    }

    @JvmStatic
    fun currentTime(): Long = System.currentTimeMillis()
}
