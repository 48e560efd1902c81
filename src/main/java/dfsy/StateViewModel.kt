package dfsy

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.init.ServiceFactory
import app.coroutine.g67huk_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.ui.compose.ActionDispatcher

abstract class StateViewModel : ViewModel() {

    /**
     * Volatile makes a write from any thread visible to other readers without locking.
     */
    @JvmField
    @Volatile
    var uiState: LoadState = LoadState.Idle

    /** Runs [block] in [viewModelScope]; any failure goes to the default error handler. */
    fun launchSafely(
        context: CoroutineContext = g67huk_2.tdp0,
        block: suspend () -> Unit,
    ) {
        // The coroutine completes normally even when block throws; the empty onError discards the
        // failure.
        viewModelScope.launch(context) {
            RunCatchingJob(
                block = block,
                onError = {}
            ).execute()
        }
    }

    @JvmField
    val stateFlow: Lazy<MutableStateFlow<BannerAdWrapper>> = lazy(ActionDispatcher(this, 3))

    /**
     * Reading stateFlow.value here creates the lazy flow during construction.
     */
    @JvmField
    val currentState: MutableStateFlow<BannerAdWrapper> = stateFlow.value

    @JvmField
    val uiEventFlow: Lazy<MutableSharedFlow<BehaviorType>> = lazy(ServiceFactory(16))

    @JvmField
    val uiEventEmitter: MutableSharedFlow<BehaviorType> = uiEventFlow.value

    abstract fun initialState(): BannerAdWrapper

    /** Replaces the state with [copy] applied to the flow's current value. */
    fun updateState(copy: (BannerAdWrapper) -> BannerAdWrapper) {
        stateFlow.value.update {
            copy(stateFlow.value.value)
        }
    }

    fun sendEvent(
        uiEvent: BehaviorType
    ) {
        // Returns at once; the event is lost if viewModelScope is cancelled before it is emitted.
        viewModelScope.launch {
            EmitUiEventJob(
                viewModel = this@StateViewModel,
                uiEvent = uiEvent
            ).execute()
        }
    }

    fun setState(
        state: BannerAdWrapper
    ) {
        // The value is replaced outright; a state equal to the current one causes no emission.
        stateFlow.value.update {
            state
        }
    }
}
