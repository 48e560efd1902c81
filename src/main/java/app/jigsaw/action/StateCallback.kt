/*
 * Bundles many small UI callbacks into one zero-argument function whose caseId picks the branch.
 * Each branch casts the shared MutableState to the type it expects. It then either reads a value
 * out (grid sizes, item lists, coin counts, status tests) or writes or flips a Boolean and returns
 * Unit.
 */
package app.jigsaw.action

import ads.stats.LifecycleScopedTrackers
import androidx.compose.runtime.MutableState
import app.dialogs.GlobalUiState
import app.guide.debug.DebugLogger
import app.home.events.LoadStateHolder
import app.home.events.UiState
import app.navigation.dispatchClearBackStack
import app.progress.ProgressUiState
import app.state.PlayUiState
import app.state.PlayStatus
import jigsaw.loader.GridSize
import paging.state.LibraryUiState
import paging.state.LibraryUiStateLoading
import paging.state.LoadInitCached
import paging.state.LoadInitSuccess
import paging.state.LoadMoreSuccess

/**
 * Both fields are fixed at construction, so one instance runs the same branch against the same
 * state on every call.
 */
class StateCallback(@JvmField val state: MutableState<*>, @JvmField val caseId: Int) : () -> Any {
    override fun invoke(): Any {
        return when (caseId) {
            // Cases 0 and 1 both return the current GridSize.
            0 -> (state as MutableState<GridSize>).value
            1 -> (state as MutableState<GridSize>).value
            2 -> {
                (state as MutableState<Boolean>).value = true
                Unit
            }
            3 -> {
                (state as MutableState<Boolean>).value = true
                Unit
            }
            4 -> {
                // 每次点击间隔不超过 1 秒，连续点击满 50 次后置为 true
                if (!DebugLogger.debugEnabled.value && DebugLogger.trackCount < 50) {
                    val now = System.currentTimeMillis()
                    if (Math.abs(now - DebugLogger.trackTime) <= 1000L) {
                        // Example: after 49 chained taps, a tap 400 ms after the last makes the
                        // count 50 and sets the flag, leaving trackTime as it was.
                        if (++DebugLogger.trackCount >= 50) {
                            (state as MutableState<Boolean>).value = true
                        } else {
                            DebugLogger.trackTime = now
                        }
                    } else {
                        // A gap over one second restarts the chain at zero, so the tap that broke
                        // it is not counted. It only becomes the new reference time.
                        DebugLogger.trackCount = 0
                        DebugLogger.trackTime = now
                    }
                } else {
                    (state as MutableState<Boolean>).value = true
                }
                Unit
            }
            5 -> {
                // Flattens the library paging state into its current item list, and loading yields
                // an empty list.
                when ((state as MutableState<LibraryUiState>).value) {
                    is LibraryUiStateLoading -> emptyList()
                    is LoadInitSuccess<*> -> (state as MutableState<LoadInitSuccess<*>>).value.dataList
                    is LoadInitCached<*> -> (state as MutableState<LoadInitCached<*>>).value.dataList
                    is LoadMoreSuccess<*> -> (state as MutableState<LoadMoreSuccess<*>>).value.dataList
                }
            }
            // Cases 6 and 13 both read the coin count from the global UI state.
            6 -> (state as MutableState<GlobalUiState>).value.coinsCount
            7 -> {
                when ((state as MutableState<ProgressUiState>).value) {
                    is ProgressUiState.Loading -> emptyList()
                    is ProgressUiState.LoadInit -> (state as MutableState<ProgressUiState.LoadInit>).value.items
                    is ProgressUiState.LoadMore -> (state as MutableState<ProgressUiState.LoadMore>).value.items
                }
            }
            8 -> {
                (state as MutableState<Boolean>).value = false
                Unit
            }
            9 -> {
                (state as MutableState<Boolean>).value = true
                Unit
            }
            10 -> {
                // Only a true flag acts: it shows the pause observer with the "quit_paint" tag
                // when one exists and then clears the back stack. A false flag does nothing.
                if ((state as MutableState<Boolean>).value) {
                    LifecycleScopedTrackers.getPauseObserver()?.show("quit_paint")
                    dispatchClearBackStack()
                }
                Unit
            }
            11 -> {
                (state as MutableState<Boolean>).value = false
                Unit
            }
            12 -> {
                (state as MutableState<Boolean>).value = true
                Unit
            }
            13 -> (state as MutableState<GlobalUiState>).value.coinsCount
            14 -> {
                (state as MutableState<Boolean>).value = false
                Unit
            }
            15 -> {
                (state as MutableState<Boolean>).value = true
                Unit
            }
            16 -> {
                (state as MutableState<Boolean>).value = false
                Unit
            }
            17 -> {
                (state as MutableState<Boolean>).value = true
                Unit
            }
            // Case 18 stores false into a state typed as a nullable Boolean.
            18 -> {
                (state as MutableState<Boolean?>).value = false
                Unit
            }
            // Cases 19 and 20 invert the flag, so each call toggles it.
            19 -> {
                (state as MutableState<Boolean>).value = !(state as MutableState<Boolean>).value
                Unit
            }
            20 -> {
                (state as MutableState<Boolean>).value = !(state as MutableState<Boolean>).value
                Unit
            }
            // Toggles a nullable flag, and a null value throws at the !! before anything is
            // written.
            21 -> {
                (state as MutableState<Boolean?>).value = !(state as MutableState<Boolean?>).value!!
                Unit
            }
            // True once loading has reached Ready or Finished, while case 25 is true in every
            // state except Finished.
            24 -> (state as MutableState<LoadStateHolder>).value.state == UiState.Ready ||(state as MutableState<LoadStateHolder>).value.state == UiState.Finished
            25 -> (state as MutableState<LoadStateHolder>).value.state != UiState.Finished
            // Any id without its own branch, such as 22, 23, 26 or 27, falls to else and is read
            // as a PlayUiState error check. Both these branches cast state.value and throw if it
            // holds another type.
            28 -> (state.value as PlayUiState).state == PlayStatus.Loading
                        || (state.value as PlayUiState).state == PlayStatus.Idle //如果为loading或idle
            else -> (state.value as PlayUiState).state == PlayStatus.Error //如果为错误
        }
    }
}
