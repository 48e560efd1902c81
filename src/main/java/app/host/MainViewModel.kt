/*
 * Runs the start-up load of the home screen's categories and banners as a state machine over
 * LoadStateHolder, and launches a once-a-day action from the second home display on. onIntent
 * turns events into launched coroutines. A loaded bean goes through handleInitBean, and a failure
 * goes through reportLoadFailure. Both end either in publishInitState, which sets Finished or
 * Error, or in waitForState, which loads config on the IO dispatcher before storing the bean and
 * the requested state. readyFlow reports when loading has ended, and initBean keeps the last
 * stored bean so that a later failure can still fall back to it.
 */
package app.host

import android.os.Bundle
import app.analytics2.Analytics
import com.renleria.puzzle.data.cache.LocalCache.cacheInitData
import app.home.events.HomeDisplayed
import app.home.events.LoadInit
import app.home.events.LoadRecentDetail
import app.home.events.LoadStateHolder
import app.home.events.Start
import app.home.events.UiState
import dfsy.StateViewModel
import board.BoardLayoutKt
import board.BoardLayoutKt.initLoadStartTime
import board.BoardLayoutKt.initLoadStarted
import coroutine.runScoped
import app.storage.CommonCategory
import com.facebook.appevents.v1e2ps
import com.renleria.puzzle.bean.InitBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.withContext

class MainViewModel : StateViewModel<LoadStateHolder>() {
    var isReady = false
    /**
     * Counts HomeDisplayed events for the life of this view model only; it is not persisted.
     */
    private var launchCount = 0
    /**
     * While true, LoadRecentDetail is ignored.
     */
    var rewardRequested = false
    /**
     * Written only after a config load completes in waitForState; reportLoadFailure reads it as
     * its fallback.
     */
    var initBean: InitBean? = null
    private val tag = "MainViewModel"
    fun onIntent(intent: v1e2ps) {
        when (intent) {
            Start.instance -> {
                // The start flag and timestamp are set before any loading begins; the two actions
                // below are launched separately.
                initLoadStarted = true
                initLoadStartTime = System.currentTimeMillis()
                updateState { copy(state = UiState.Loading) }
                launchSafely { DeferredInitAction(this) }
                launchSafely { InitDataCoroutine(this, false)() }
            }

            is LoadInit -> {
                launchSafely { InitDataCoroutine(this, true)() }
            }

            LoadRecentDetail.instance ->{
                if (!rewardRequested) launchSafely(block = DetailLoadLambda(this))
            }

            HomeDisplayed.instance -> {
                // The first display raises the count to 1 and is skipped, while the second and
                // every later one pass.
                if (++launchCount >= 2) {
                    val lastRequestTime = CommonCategory.COMMON.getLong("daily_reward_time", -1L)
                    // A stored value of -1 (the default) or 0 means no time is stored yet, so the
                    // first qualifying display stores now and runs PreloadDelayAction.
                    if (lastRequestTime <= 0) {
                        CommonCategory.COMMON.putLong("daily_reward_time", System.currentTimeMillis())
                        launchSafely { PreloadDelayAction(this) }
                    } else if (Math.abs(System.currentTimeMillis() - lastRequestTime) >= 86400 * 1000L) {
                        CommonCategory.COMMON.putLong("daily_reward_time", System.currentTimeMillis())
                        launchSafely { DelayedDispatchAction(this) }
                    }
                }
            }
        }
    }

    override fun initialState(): LoadStateHolder {
        return LoadStateHolder(UiState.Idle, emptyList(), emptyList())
    }

    /** True once the start-up load has ended, published (Finished) or failed (Error). */
    val readyFlow: StateFlow<Boolean> by lazy {
        // Starts eagerly with false, so collectors get a value before the first state change.
        currentState.map { it.state == UiState.Finished || it.state == UiState.Error }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    }

    /** Sends a one-shot event to the screens. */
    fun send(event: Any?) = sendEvent(event)

    /** The local bean (cache or asset) is stored before the server is asked; null stores nothing. */
    fun trackLoadFailure(bean: InitBean?) {
        if (bean != null) InitStateSetter(this, bean, 1).invoke()
    }

    /** Loads the config of the local bean and sets the bean and [state] (InitDataCoroutine). */
    suspend fun initAdData(bean: InitBean, state: UiState) = waitForState(bean, state)

    /**
     * An empty category list is routed to the failure path and is never cached; any other bean is
     * cached after its state is set.
     */
    suspend fun handleInitBean(bean: InitBean) {
        if (bean.categoryList.isNullOrEmpty()) {
            reportLoadFailure("category is empty")
            return
        }
        runScoped(InitStateSetter(this, bean, 0))
        // Wait or Finished publishes at once; any other state first loads config and then moves to
        // Ready.
        when (currentState.value.state) {
            UiState.Wait, UiState.Finished -> publishInitState(bean)
            else -> waitForState(bean, UiState.Ready)
        }
        cacheInitData(bean)
    }

    suspend fun reportLoadFailure(cause: String) {
        runScoped { isReady = false }
        runScoped(InitStateCheckAction(this, 1))
        // Falls back to the bean stored by an earlier load, and only its categories decide between
        // recovery and Error.
        val bean = initBean
        if (bean != null) {
            if (bean.categoryList.isNullOrEmpty()) {
                updateState { copy(state = UiState.Error) }
            } else {
                when (currentState.value.state) {
                    UiState.Wait, UiState.Finished -> publishInitState(bean)
                    else -> waitForState(bean, UiState.Ready)
                }
            }
        } else {
            updateState { copy(state = UiState.Error) }
        }
        // The analytics event is logged on every failure, whatever state was chosen above.
        val internetAccess = BoardLayoutKt.networkStatus()
        val bundle = Bundle()
        bundle.putString("cause", cause)
        bundle.putInt("internet_access", internetAccess)
        Analytics.logEventWithData(bundle, "app_init_loading_failure")
    }

    fun publishInitState(bean: InitBean) {
        val categories = bean.categoryList.orEmpty()
        if (categories.isEmpty()) {
            updateState { copy(state = UiState.Error) }
        } else {
            val banners = bean.bannerList.orEmpty()
            updateState { copy(homeBanners = banners, homeCategories = categories, state = UiState.Finished) }
        }
        // Runs for both outcomes, Error and Finished alike.
        launchSafely(block = LoadTimeReporter())
    }

    suspend fun waitForState(bean: InitBean, state: UiState) {
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, ConfigLoader(bean, null) as suspend CoroutineScope.() -> Unit)
        runScoped {
            initBean = bean
            updateState { copy(state = state) }
        }
    }
}
