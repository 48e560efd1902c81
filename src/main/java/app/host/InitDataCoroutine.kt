/*
 * Loads init data in two stages: first a locally held copy, applied to the owner straight away,
 * then a fresh copy fetched remotely and handed to the owner. The local copy comes from the prefs
 * cache if its key exists, or else from the bundled file, which is then stored into prefs in the
 * background. The remote fetch sets the shared board-level request flags and timestamps around the
 * call, so they describe that one request.
 */
package app.host

import app.cache3.ImageRegistry
import app.cache3.StoreInitDataCoroutine
import app.debug2.ToggleLambda
import app.home.events.UiState
import app.init.FileUtils
import app.puzzle.Failed
import app.puzzle.PuzzleRepository
import app.puzzle.Success
import board.BoardLayoutKt.initRequestEndTime
import board.BoardLayoutKt.initRequestStartTime
import board.BoardLayoutKt.initRequesting
import board.BoardLayoutKt.isPaused
import board.BoardLayoutKt.pauseStartTime
import board.BoardLayoutKt.pausedDuration
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renleria.puzzle.bean.InitBean
import coroutine.launchOn
import coroutine.runScoped
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class InitDataCoroutine(
    private val owner: MainViewModel,
    private val forceRefresh: Boolean,
) {
    suspend operator fun invoke() {
        runScoped(ToggleLambda(forceRefresh, owner))
        val prefs = ImageRegistry.getAssetConfig()

        // Only the cached JSON is tried when the key exists; if it is null or fails to parse, the
        // result is null and the bundled file is not read as a fallback.
        val initBean = if (prefs.contains("init_data_cache")) {
            val jsonStr = prefs.getString("init_data_cache", null)
            if (jsonStr != null) {
                runCatching {
                    Gson().fromJson<InitBean>(jsonStr, object : TypeToken<InitBean>() {}.type)
                }.getOrNull()
            } else {
                null
            }
        } else {
            val jsonStr = FileUtils.readText("init_data/init_data")
            val bean = if (jsonStr != null) {
                runCatching {
                    Gson().fromJson<InitBean>(jsonStr, object : TypeToken<InitBean>() {}.type)
                }.getOrNull()
            } else {
                null
            }
            // Only a bundled bean that parsed is stored, and on the IO dispatcher, so this method
            // goes on without waiting for the write.
            if (bean != null) {
                @Suppress("UNCHECKED_CAST")
                launchOn(Dispatchers.IO, StoreInitDataCoroutine(bean, prefs, null) as suspend CoroutineScope.() -> Unit)
            }
            bean
        }

        initBean?.let { bean ->
            // 本地有初始化数据
            val currentState = owner.currentState.value.state
            // Wait and Finished are passed on as they are; any other current state is sent to
            // initAdData as Ready.
            val stableState = if (currentState == UiState.Wait || currentState == UiState.Finished) {
                currentState
            } else {
                UiState.Ready
            }
            owner.initAdData(bean, stableState)
        }
        runScoped {
            // Runs whether or not local data was found, so initBean may be null here.
            owner.trackLoadFailure(initBean)
        }

        //远程拿数据
        initRequesting = true
        initRequestStartTime = System.currentTimeMillis()
        val result = PuzzleRepository.fetchInitConfig()
        // If the app is paused while the request runs, the time since pauseStartTime is added to
        // pausedDuration; coerceAtLeast keeps a clock step backwards from making it negative.
        if (isPaused && pauseStartTime != 0L) {
            pausedDuration += (System.currentTimeMillis() - pauseStartTime).coerceAtLeast(0L)
        }
        initRequesting = false
        initRequestEndTime = System.currentTimeMillis()
        when (result) {
            is Success -> owner.handleInitBean(result.data as InitBean)

            is Failed -> {
                // A null error message is replaced with fixed text, so reportLoadFailure always
                // gets a string.
                val issue = result.errorMsg ?: "request unknown error"
                owner.reportLoadFailure(issue)
            }
        }
    }

}
