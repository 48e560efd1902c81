/*
 * Keeps the debug tooling's state: flows for the debug switches and guide visibility, a capped
 * list of formatted analytics events, and a rolling log text. isDebugEnabled reads a one-shot flag
 * from a lazily opened store and caches it, and two flows take their start value from it. addEvent
 * turns a name, platform bit and Bundle into a title and body entry. When logSink is true,
 * addEvent and showDebugComponent flip the guide visibility flow.
 */
package app.guide.debug

import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope
import app.storage.MmkvPreferences
import app.config.StorageConfig
import android.os.Bundle
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.LinkedList

object DebugLogger {

    /** Text a push intent left for the debug panel. */
    val pendingMessage = StringBuilder()

    private val debugPref = lazy {
        MmkvPreferences(StorageConfig.rootDir(), "debug_record")
    }

    /**
     * Cache of the first store read; null means not yet read. Once true it stays true for the
     * whole process, even though the store is cleared.
     */
    private var flag: Boolean? = null
    private val _debugModeFlow = MutableStateFlow(false)
    /**
     * Must stay below flag and debugPref. Initializers run in order, so an earlier call to
     * isDebugEnabled would hit an uninitialized debugPref, or have flag's null initializer wipe
     * the cached value afterwards.
     */
    val debugEnabledState = MutableStateFlow(isDebugEnabled())
    /** Whether debug mode is on; analytics then only logs events here instead of sending them. */
    val debugEnabled: StateFlow<Boolean> = debugEnabledState
    private val _debugShowFlagFlow = MutableStateFlow(isDebugEnabled())
    private val _guideVisibleFlow = MutableStateFlow(false)
    private val _logTextFlow = MutableStateFlow<String?>(null)
    private val _sessionFlow = MutableStateFlow(false)
    /** The debug panel's switches (StateMapper kinds 15 and 16). */
    val debugPrefs: MutableStateFlow<Boolean> get() = _debugShowFlagFlow
    val logSink: MutableStateFlow<Boolean> get() = _debugModeFlow
    val sessionState: MutableStateFlow<Boolean> get() = _sessionFlow
    private val _trackCountFlow = MutableStateFlow(0)
    private val _messageFlow = MutableStateFlow<String?>(null)
    private val _imagePathFlow = MutableStateFlow<String?>(null)

    private val analysisLogs = LinkedList<AnalysisPlatform>()

    private val logBuilder = StringBuilder()

    var trackCount = 0
    var trackTime = 0L

    @Volatile
    private var doing = false

    /**
     * Returns true if the one-shot `image_cache_debug` flag is set.
     * The stored flag is read once and then cleared again in the store.
     */
    fun isDebugEnabled(): Boolean {
        if (flag == null) {
            flag = debugPref.value.getBoolean("image_cache_debug", false)
        }
        val debug = flag
        // While the cached value is true, each call writes false to the store again.
        if (debug == true) {
            debugPref.value.putBoolean("image_cache_debug", false)
        }
        return flag == true
    }

    /** The same one-shot flag as isDebugEnabled, for Java callers (app.cache2.CacheSizes). */
    @JvmStatic
    fun isDebug(): Boolean = isDebugEnabled()

    fun showDebugComponent() {
        if (_debugModeFlow.value) {
            _guideVisibleFlow.tryEmit(!_guideVisibleFlow.value)
        }
    }

    fun addEvent(name: String, platform: Int, builder: Bundle?) {

        val log = AnalysisPlatform().apply {
            title = ""
            body = ""
        }

        // Platform ids are single bits; any other value stands for all platforms.
        val platformDesc = when (platform) {
            1 -> "ThinkData"
            2 -> "AppsFlyer"
            4 -> "Firebase"
            8 -> "Singular"
            16 -> "Facebook"
            else -> "All"
        }
        log.title = "$name - $platformDesc"

        builder?.let {
            val keySet = it.keySet()
            val sb = StringBuilder()
            val keyCount = keySet.size
            var index = 0
            // Entries are separated by newlines with none after the last, so keys a=1 and b=2 give
            // the two lines "  -a：1" and "  -b：2".
            for (key in keySet) {
                sb.append("  -").append(key).append("：").append(it.get(key))
                if (index < keyCount - 1) {
                    sb.appendLine()
                }
                index++
            }
            log.body = sb.toString()
        }

        analysisLogs.add(log)
        // The 101st entry drops the oldest 20, leaving 81, so the list never stays above 100.
        if (analysisLogs.size > 100) {
            repeat(20) {
                analysisLogs.removeFirst()
            }
        }

        // doing lets only one toggle be pending at a time: events that arrive during the 200 ms
        // delay schedule nothing more, and the coroutine clears the flag after emitting.
        if (_debugModeFlow.value && !doing) {
            doing = true
            GlobalScope.launch {
                delay(200)
                _guideVisibleFlow.emit(!_guideVisibleFlow.value)
                doing = false
            }
        }
    }

    fun appendLog(string: String) {
        // Once the text passes 2000 characters it is emptied, so the published text restarts from
        // the newest line instead of losing only the oldest ones.
        if (logBuilder.length > 2000) {
            logBuilder.setLength(0)
        }
        logBuilder.appendLine(string)

        _logTextFlow.tryEmit(logBuilder.toString())
    }
}
