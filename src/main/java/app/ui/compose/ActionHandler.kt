package app.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.analytics2.RevenueReporter
import app.billing.SkuWithData
import app.collection.CollectionTarget
import garrarex.Scene
import dfsy.StateViewModel
import app.config.CoinConfig
import app.data.WelcomeData
import app.firestore.AppContextHolder
import app.elriren.PagingController
import app.elriren.PagingLoadState
import app.jigsaw.detail.PictureGameScreen
import app.jigsaw.detail.PictureGameViewModel
import app.jigsaw.stats.SoundIds
import app.puzzle.drag.BaseState
import app.puzzle.drag.ContainerDragHandler
import app.puzzle.drag.DragItem
import app.puzzle.drag.ItemState
import app.puzzle.drag.PieceDropAction
import app.puzzle.ui.TipController
import app.resources.StringIds
import app.sound.SoundPlayer
import app.state.ModeAction
import app.state.PiecePlacedAction
import app.state.TryUseTips
import app.toast.ToastHelper
import app.unlock.UnlockCallback
import app.unlock.UnlockController
import com.renleria.puzzle.data.model.CollectionDetail
import com.renleria.puzzle.data.model.JigsawDetail
import com.renleria.puzzle.data.model.LibraryDetail

/**
 * One callable that picks its behaviour by kind. Target and argument are cast differently per
 * kind, so a wrong pairing fails with ClassCastException only when invoked. Any kind outside 0..13
 * falls through to the tip-purchase branch.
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
                val scope = appState as hf6ev.pdaagp_2
                for (next in element.getJoinIndexList()) {
                    val id = loadMoreTasks.findPieceByIndex(next)
                    if (id != null) {
                        BaseState.startShimmer(scope, id)
                    }
                }
                for (next in element.getCornerIndexList()) {
                    val id = loadMoreTasks.findPieceByIndex(next)
                    if (id != null) {
                        BaseState.startShimmer(scope, id)
                    }
                }
                BaseState.startShimmer(scope, element)
                val dispatcher = loadMoreTasks.controller
                element.updatePlace(4)
                val reduce = PiecePlacedAction(element, true)
                dispatcher.viewModel.dispatch(reduce)
                // Processing is cleared last, so the piece stays busy until PiecePlacedAction has
                // been dispatched.
                element.setInProcessing(false)
                return Unit
            }
            3 -> {
                (start as DragItem).active = false
                (appState as PieceDropAction).invoke()
                return Unit
            }
            // Offset and scale are reset before updateBounds, so bounds are computed from the
            // reset values. The callback may be null.
            4 -> {
                val listener = start as ContainerDragHandler
                listener.dragOffset2 = 0L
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
                    (start as StateViewModel).showEffect(start2, value, repeat)
                    SoundPlayer.play(SoundIds.unlock, 4000L, UnlockCallback(appState as UnlockController, 1), 1)
                } else {
                    ToastHelper.show(StringIds.collection_unlock_not_enough_coins_tips)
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
            // With a null target nothing is called and the argument is never cast.
            10 -> {
                val function = start as Function1<CollectionTarget, Unit>?
                function?.invoke(appState as CollectionTarget)
                return Unit
            }
            11 -> {
                (start as MutableState<Boolean?>).value = true
                PictureGameScreen.openJigsaw(appState as JigsawDetail)
                return Unit
            }
            12 -> {
                // The secondary constructor stores its first state as argument, so argument comes
                // first here to keep the caller's order.
                PictureGameScreen.handlePlayExit(appState as State<Boolean?>, start as State<Boolean?>)
                return Unit
            }
            // Tips are hidden before the mode change is dispatched.
            13 -> {
                (start as TipController).hideTips()
                val halWorkerName = ModeAction(AppContextHolder.defaultMode, false)
                (appState as PictureGameViewModel).dispatch(halWorkerName)
                return Unit
            }
            else -> {
                val bUseSku = TryUseTips(appState as SkuWithData)
                (start as PictureGameViewModel).dispatch(bUseSku)
                return Unit
            }
        }
    }
}
