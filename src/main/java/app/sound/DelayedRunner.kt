/*
 * Waits time milliseconds, then runs the callback registered under id, fetched under
 * AnalysisPlatform.lock but invoked outside it.
 */
package app.sound

import kotlinx.coroutines.delay

class DelayedRunner(
    private val time: Long,
    private val id: Long
) {
    suspend fun run() {
        delay(time)

        val callback = synchronized(AnalysisPlatform.lock) {
            AnalysisPlatform.callbacks[id]
        }

        runCatching {
            callback?.invoke()
        }

        // Runs even if the callback threw or was missing.
        synchronized(AnalysisPlatform.lock) {
            AnalysisPlatform.callbacks.remove(id)
            AnalysisPlatform.ids.remove(id)
        }
    }
}
