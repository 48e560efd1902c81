/*
 * Packs many small callbacks into one no-argument function object. Each instance stores three
 * captured values and an integer selector. invoke casts those values to the types the selected
 * branch expects, then acts on them: it forwards intents to view models, sets a Compose flag
 * before calling a handler, copies text to the clipboard, gates a reward handler on ad readiness,
 * builds a PagingController or computes a Boolean. The three constructors differ only in parameter
 * order and declared types, so each value must go in the slot its branch reads, or invoke throws
 * ClassCastException.
 */
package app.jigsaw.action

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import androidx.core.content.ContextCompat
import ads.stats.LifecycleScopedTrackers
import ads.stats.RewardedAdController
import app.data.DeleteData
import app.data.RewardData
import app.home2.RouteNavigator
import app.home2.SelectionHolder
import app.pager.PageIndex
import app.elriren.PagingController
import app.jigsaw.intent.ProgressUpdate
import app.puzzle.drag.ItemState
import app.resources.StringIds
import app.state.LayoutList
import app.toast.ToastHelper
import com.google.android.gms.internal.ads.z6eag_2
import jigsaw.loader.GridSize
import kotlin.jvm.internal.Ref

/**
 * Runs one of several small UI callbacks, chosen by [caseIndex], over the
 * three captured values [stateRef], [receiver] and [argument].
 */
class JigsawActionLambda : () -> Any {
    /**
     * Selects the branch in invoke; any value without a dedicated branch, negatives included, runs
     * the final Boolean expression.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Declared Any? because branches read it as a MutableState, PageIndex, FloatRef, String or
     * suspend function.
     */
    @JvmField
    val stateRef: Any?

    @JvmField
    val receiver: Any?

    @JvmField
    val argument: Any?

    constructor(stateRef: MutableState<*>?, receiver: Any?, argument: MutableState<*>?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.stateRef = stateRef
        this.receiver = receiver
        this.argument = argument
    }

    override fun invoke(): Any {
        when (caseIndex) {
            0 -> {
                // The current size is read from state at call time and sent after the captured
                // argument size, which may be null.
                val current = (stateRef as MutableState<*>).value as GridSize
                (receiver as JigsawPuzzleViewModel).handleIntent(ProgressUpdate(argument as GridSize?, current))
            }
            // The flag is set before the handler runs, so the handler already sees it as true.
            2 -> {
                (stateRef as MutableState<Boolean>).value = true
                val deleteData = argument as DeleteData
                (receiver as Function1<Any?, Unit>).invoke(deleteData)
            }
            3 -> {
                val pageIndex = stateRef as PageIndex
                // The index comes straight from pageIndex.value, so a value outside 0 until size
                // throws IndexOutOfBoundsException.
                val item = (argument as List<*>)[pageIndex.value]
                (receiver as Function2<Any?, Int, Unit>).invoke(item, pageIndex.value)
            }
            4 -> {
                // x comes from argument and y from stateRef; both refs are read at invoke time, so
                // earlier writes to them are seen.
                val targetOffset = Offset((argument as Ref.FloatRef).element, (stateRef as Ref.FloatRef).element)
                val itemState = receiver as ItemState
                // The drag is applied first, then the layout intent is sent, and only then is
                // inProcessing cleared.
                itemState.dragBy(targetOffset)
                itemState.playState.viewModel.handleIntent(LayoutList(false, true))
                itemState.item.inProcessing = false
            }
            5 -> {
                val context = receiver as Context
                val label = argument as String
                val text = stateRef as String
                // When no clipboard service is found, nothing is copied and a different toast is
                // shown.
                val systemService = ContextCompat.getSystemService(context, ClipboardManager::class.java)
                if (systemService != null) {
                    val clip = ClipData.newPlainText(label, text)
                    systemService.setPrimaryClip(clip)
                    ToastHelper.showText("\u5df2\u590d\u5236")
                } else {
                    ToastHelper.showText("\u526a\u8d34\u677f\u4e0d\u53ef\u7528")
                }
            }
            6 -> {
                val rewardedAd = LifecycleScopedTrackers.getResumeObserver()
                // The handler runs only when an observer exists and the reward is ready; the flag
                // is set only on that path.
                if (rewardedAd == null || !RewardedAdController.isRewardReady()) {
                    ToastHelper.showResource(StringIds.ad_not_loaded)
                } else {
                    (stateRef as MutableState<Boolean>).value = true
                    val rewardData = argument as RewardData?
                    val handler = receiver as (RewardData?) -> Unit
                    handler.invoke(rewardData)
                }
            }
            7 -> {
                // A count of zero or below shows the tips toast and sets the flag; a positive
                // count runs the argument callback and leaves the flag alone.
                if ((receiver as MutableIntState).intValue <= 0) {
                    val tips = ToastHelper.resolveText(StringIds.rate_us_score_tips)
                    val toast = z6eag_2()
                    toast.text = tips
                    ToastHelper.show(toast)
                    (stateRef as MutableState<Boolean>).value = true
                } else {
                    (argument as Function0<*>).invoke()
                }
            }
            // The int is read when invoke runs, after the flag is set.
            8 -> {
                (stateRef as MutableState<Boolean>).value = true
                (receiver as Function1<Int, Unit>).invoke((argument as MutableIntState).intValue)
            }
            // When the captured string equals the holder's route, including both null, nothing
            // happens.
            9 -> {
                val selectionHolder = receiver as SelectionHolder
                val item = argument as String?
                if (selectionHolder.route != item) {
                    (stateRef as MutableState<Boolean>).value = true
                    RouteNavigator.navigateTo(selectionHolder.route)
                }
            }
            // A new PagingController is built on every call.
            10 -> return PagingController(receiver as CoroutineScope, argument as LazyGridState, stateRef as suspend () -> Unit)
            // The flag is cleared even when the handler is null; otherwise the handler gets the
            // state's current value.
            11 -> {
                (stateRef as MutableState<Boolean>).value = false
                val function1 = receiver as Function1<Any?, Unit>?
                if (function1 != null) {
                    function1.invoke((argument as State<*>).value)
                }
            }
            else -> return (!(stateRef as MutableState<Boolean>).value && !(receiver as State<Boolean>).value && (argument as MutableState<Boolean>).value)
        }
        // Branch 10 and the final branch return early. The final branch is true only for stateRef
        // false, receiver false and argument true.
        return Unit
    }

    /**
     * receiver comes first here, and stateRef must be a MutableState.
     */
    constructor(receiver: Any?, stateRef: MutableState<*>?, argument: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.receiver = receiver
        this.stateRef = stateRef
        this.argument = argument
    }

    /**
     * Accepts any stateRef, which branches 3, 4, 5 and 10 need.
     */
    constructor(receiver: Any?, argument: Any?, stateRef: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.receiver = receiver
        this.argument = argument
        this.stateRef = stateRef
    }
}
