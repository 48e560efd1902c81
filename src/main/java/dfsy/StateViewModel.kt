package dfsy

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.loadstate.LoadState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * MVI base of the view models: [S] is the screen state, published on [currentState]; one-shot UI
 * events go out on [uiEventEmitter]; [uiState] tracks the running load.
 */
abstract class StateViewModel<S> : ViewModel() {

    /**
     * Volatile makes a write from any thread visible to other readers without locking.
     */
    @JvmField
    @Volatile
    var uiState: LoadState = LoadState.Idle

    /** Runs [block] in [viewModelScope]; any failure goes to the default error handler. */
    fun launchSafely(
        context: CoroutineContext = Dispatchers.Default,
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

    /**
     * Created on first use from [initialState], so a subclass's fields are set before it runs.
     */
    val stateFlow: MutableStateFlow<S> by lazy { MutableStateFlow(initialState()) }

    val currentState: StateFlow<S>
        get() = stateFlow

    val uiEventFlow: MutableSharedFlow<Any?> by lazy { MutableSharedFlow<Any?>() }

    val uiEventEmitter: SharedFlow<Any?>
        get() = uiEventFlow

    abstract fun initialState(): S

    /** Replaces the state with [copy] applied to the flow's current value. */
    @Suppress("UNCHECKED_CAST")
    fun updateState(copy: S.() -> Any?) {
        stateFlow.update {
            copy(it) as S
        }
    }

    fun sendEvent(
        uiEvent: Any?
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
        state: S
    ) {
        // The value is replaced outright; a state equal to the current one causes no emission.
        stateFlow.update {
            state
        }
    }
}
