/*
 * Routes each emitted value by an integer kind: 0 writes a loaded detail into Compose state, 1
 * forwards a value unless its key compares as matching the last kept key, 2 drops values until a
 * predicate first fails, 3 and 4 hand values to helper calls along with the current continuation,
 * and any other kind turns list events into refresh and paging states. The secondary constructors
 * fix the kind and the slot each argument is stored in.
 */
package app.banner

import androidx.compose.runtime.MutableState
import app.home.events.DetailLoaded
import app.home.events.LoadEvent2
import app.detail.LoadEvent as ListEvent
import app.collection.NoMoreEvent as LoadCompleted
import app.collection.CollectionLoadFailedAction as LoadFailed
import app.detail.LoadMoreSuccess as LoadMoreResult
import app.collection.ClearEvent as RefreshCompleted
import app.detail.LoadInitFail as RefreshResult
import app.detail.UnlockChange as ShowPrompt
import app.elriren.PagingController as LoadMoreController
import app.elriren.PagingLoadState as LoadMoreStatus
import app.loadstate.LoadStateHolder as RefreshController
import com.renleria.puzzle.data.model.JigsawDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref

// One collector class for several flows; kind selects what emit does with the three held values.
@Suppress("UNCHECKED_CAST")
class FlowCollectorImpl(
    val variableA: Any?,
    val variableB: Any?,
    val delegate: Any?,
    val kind: Int
) : FlowCollector<Any?> {

    /**
     * Kind 2: matched is shared with the caller and only ever flips to true, so the predicate is
     * consulted only until it first returns false.
     */
    constructor(
        matched: Ref.BooleanRef,
        downstream: FlowCollector<Any?>,
        predicate: suspend (Any?) -> Boolean
    ) : this(matched, downstream, predicate, 2)

    /**
     * Kind 5 stores promptState as variableA, the refresh controller as variableB and the paging
     * controller as delegate, which is how the list branch casts them back.
     */
    constructor(
        refreshController: RefreshController,
        loadMoreController: LoadMoreController,
        promptState: MutableState<Boolean>
    ) : this(promptState, refreshController, loadMoreController, 5)

    /**
     * Kind 4 keeps the context, a value computed from it and a wrapper around downstream, and
     * passes all three on at each emit.
     */
    constructor(
        downstream: FlowCollector<Any?>,
        context: CoroutineContext
    ) : this(context, tjst5yw4.vjsq_2.mmncs3(context), jj8o.iyndfz_2(downstream, null), 4)

    override suspend fun emit(value: Any?) {
        if (kind == 0) {
            val model = value as LoadEvent2
            if (model is DetailLoaded) {
                (this.variableA as MutableState<JigsawDetail>).value = model.detail
                val loadingState = this.variableB as MutableState<Boolean>
                // Loading is set true at once and reset to false in a coroutine launched on the
                // held scope, so it stays true at least until that coroutine runs.
                loadingState.value = true
                (this.delegate as CoroutineScope).launch {
                    loadingState.value = false
                }
            }
        } else if (kind == 1) {
            val keySelector = (this.variableA as f2jpjn4.pj3yl).tuoj
            val key = keySelector.invoke(value)
            val previousKeyContainer = this.variableB as Ref.ObjectRef<Any?>
            val previousKey = previousKeyContainer.element
            // The value is forwarded and its key stored when the stored element is the
            // jj8o.mmncs3_2.mmncs3 object, or when the comparator returns false for (previous,
            // new); otherwise it is dropped and the old key is kept. With an equality comparator,
            // keys 1, 1, 2 forward the first and third values.
            if (previousKey === jj8o.mmncs3_2.mmncs3 ||
                !(((this.variableA as f2jpjn4.pj3yl).u90xy1u.invoke(previousKey, key)) as Boolean)
            ) {
                previousKeyContainer.element = key
                (this.delegate as FlowCollector<Any?>).emit(value)
            }
        } else if (kind == 2) {
            val matched = this.variableA as Ref.BooleanRef
            val downstream = this.variableB as FlowCollector<Any?>
            // Example: with predicate x < 3 over 1, 2, 5, 1, the values 1 and 2 are dropped, then
            // 5 and 1 are forwarded, and the predicate is not called again.
            if (matched.element) {
                downstream.emit(value)
            } else if (!(this.delegate as suspend (Any?) -> Boolean).invoke(value)) {
                matched.element = true
                downstream.emit(value)
            }
        } else if (kind == 3) {
            val counter = this.variableA as Ref.IntRef
            // The shared counter is incremented before the check, so this value is already
            // counted.
            val consumed = ++counter.element
            val downstream = this.variableB as FlowCollector<Any?>
            if (consumed >= 1) {
                // limit reached
                suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                    f2jpjn4.p9j70_2.tupbc(downstream, value, this.delegate, continuation)
                }
            } else {
                downstream.emit(value)
            }
        } else if (kind == 4) {
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                jj8o.mmncs3_2.mmncs3(
                    this.variableA as CoroutineContext,
                    value,
                    this.variableB,
                    this.delegate as jj8o.iyndfz_2,
                    continuation
                )
            }
        } else {
            val event = value as ListEvent
            val refreshController = this.variableB as RefreshController
            val loadMoreController = this.delegate as LoadMoreController

            // LoadFailed only moves paging to Error and leaves the refresh state as it was;
            // ShowPrompt touches only the prompt state; any other event type is ignored.
            when (event) {
                is RefreshCompleted -> {
                    refreshController.markSuccess()
                    loadMoreController.update(LoadMoreStatus.Idle)
                }
                is RefreshResult -> {
                    // When noCache is true the refresh controller is marked empty instead of
                    // successful; paging returns to Idle either way.
                    if (event.noCache) {
                        refreshController.markEmpty()
                    } else {
                        refreshController.markSuccess()
                    }
                    loadMoreController.update(LoadMoreStatus.Idle)
                }
                is LoadMoreResult -> {
                    refreshController.markSuccess()
                    if (event.noMore) {
                        loadMoreController.update(LoadMoreStatus.NoMore)
                    } else {
                        loadMoreController.update(LoadMoreStatus.Idle)
                    }
                }
                is LoadFailed -> {
                    loadMoreController.update(LoadMoreStatus.Error)
                }
                is LoadCompleted -> {
                    refreshController.markSuccess()
                    loadMoreController.update(LoadMoreStatus.Idle)
                }
                is ShowPrompt -> {
                    (this.variableA as MutableState<Boolean>).value = true
                }
                else -> {}
            }
        }
    }
}

/** The paging controller's status change, as the list-event branch names it. */
private fun LoadMoreController.update(status: LoadMoreStatus) = handleLoadState(status)
