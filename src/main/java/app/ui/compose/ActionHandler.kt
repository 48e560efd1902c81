package app.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.analytics2.RevenueReporter
import garrarex.Scene
import garrarex.EffectViewModel
import app.config.CoinConfig
import app.data.WelcomeData
import app.firestore.AppContextHolder
import app.elriren.PagingController
import app.elriren.PagingLoadState
import app.jigsaw.detail.PictureGameViewModel
import app.jigsaw.detail.exitPlay
import app.jigsaw.stats.SoundIds
import app.puzzle.drag.BaseState
import app.puzzle.drag.ContainerDragHandler
import app.puzzle.drag.DragItem
import app.puzzle.drag.ItemState
import app.puzzle.drag.PieceDropAction
import app.puzzle.ui.TipController
import app.resources.StringIds
import app.sound.AnalysisPlatform
import app.state.PlacedInLayout
import app.state.TryUseTips
import app.toast.ToastHelper
import app.unlock.UnlockCallback
import app.unlock.UnlockController
import com.renleria.puzzle.data.model.CollectionDetail
import com.renleria.puzzle.data.model.LibraryDetail
import kotlinx.coroutines.CoroutineScope

/**
 * One callable that picks its behaviour by kind. Target and argument are cast differently per
 * kind, so a wrong pairing fails with ClassCastException only when invoked. Kinds 10 and 11 and the
 * tip-purchase branch needed types that exist nowhere and are cut; any other kind does nothing.
 */
class ActionHandler(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : Function0<Any?> {

    // Play-exit handler (kind 12); the first state is stored as the argument.
    constructor(argument: State<*>, target: State<*>) : this(12, target, argument)

    override fun invoke(): Any? {
        // What target and argument hold differs per branch, so read the casts rather than these
        // names.
        val start = target
        val appState = argument
        when (kind) {
            // True only when the flag is set and paging reports no more pages. Because &&
            // short-circuits, loadState is not read when the flag is false.
            0 -> return (appState as State<Boolean>).value &&
                (start as PagingController).loadState.value == PagingLoadState.NoMore
            1 -> {
                (start as Function1<LibraryDetail, Unit>).invoke(appState as LibraryDetail)
                return Unit
            }
            // Pieces are shimmered in a fixed order: joined pieces, then corners, then the piece
            // itself. Indices with no matching piece are skipped.
            2 -> {
                val loadMoreTasks = start as ItemState
                val element = loadMoreTasks.item
                val scope = appState as CoroutineScope
                for (next in element.joinIndexList) {
                    val id = loadMoreTasks.findPieceByIndex(next)
                    if (id != null) {
                        BaseState.startShimmer(scope, id)
                    }
                }
                for (next in element.cornerIndexList) {
                    val id = loadMoreTasks.findPieceByIndex(next)
                    if (id != null) {
                        BaseState.startShimmer(scope, id)
                    }
                }
                BaseState.startShimmer(scope, element)
                val dispatcher = loadMoreTasks.playState
                element.updatePlace(4)
                val reduce = PlacedInLayout(element, true)
                dispatcher.viewModel.handleIntent(reduce)
                // Processing is cleared last, so the piece stays busy until PiecePlacedAction has
                // been handled.
                element.inProcessing = false
                return Unit
            }
            3 -> {
                (start as DragItem).isAnimating = false
                (appState as PieceDropAction).invoke()
                return Unit
            }
            // Offset and scale are reset before updateBounds, so bounds are computed from the
            // reset values. The callback may be null.
            4 -> {
                val listener = start as ContainerDragHandler
                listener.dragOffset2 = 0f
                listener.scale = 1.0f
                listener.updateBounds()
                (appState as Function0<Unit>?)?.invoke()
                return Unit
            }
            // The flag is cleared before the callback runs, so the callback sees false.
            5 -> {
                (start as MutableState<Boolean?>).value = false
                (appState as Function0<Unit>).invoke()
                return Unit
            }
            6 -> {
                // Equality counts as enough coins. The effect is given a value built from the
                // negated cost.
                if (CoinConfig.getTotalCoins() >= AppContextHolder.collectionsUnlockNumber) {
                    val start2 = Scene.CollectionCoins
                    val value = Scene.CollectionUnlock
                    val repeat = com.facebook.appevents.v1e2ps.pj3yl(-AppContextHolder.collectionsUnlockNumber)
                    (start as EffectViewModel).showEffect(start2, value, repeat)
                    AnalysisPlatform.postTask(SoundIds.unlock, 4000L, UnlockCallback(appState as UnlockController, 1))
                } else {
                    ToastHelper.showResource(StringIds.collection_unlock_not_enough_coins_tips)
                }
                return Unit
            }
            7 -> {
                // When dismissWhenClick is false this does nothing.
                if ((start as WelcomeData).dismissWhenClick) {
                    (appState as MutableState<Boolean?>).value = true
                }
                return Unit
            }
            8 -> {
                (start as Function1<RevenueReporter, Unit>).invoke(appState as RevenueReporter)
                return Unit
            }
            9 -> {
                (start as Function1<CollectionDetail, Unit>).invoke(appState as CollectionDetail)
                return Unit
            }
            // Play exit, as the play screen's back button does: the second state is the loading flag
            // and the first, stored as the argument, the finished flag.
            12 -> {
                exitPlay(start as State<Boolean>, appState as State<Boolean>)
                return Unit
            }
            // The tips button: tips are hidden before one hint is asked for, as the play screen's
            // tips button asks.
            13 -> {
                (start as TipController).hideTips()
                (appState as PictureGameViewModel).handleIntent(TryUseTips(1, false))
                return Unit
            }
            else -> return Unit
        }
    }
}
