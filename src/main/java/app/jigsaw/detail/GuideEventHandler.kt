/*
 * Collects State2 events from the puzzle screen and applies each one to Compose lists, the
 * optional guide controller and the drag controller. Layout and bottom-list events replace
 * pieceSnapshots or selectedPieces wholesale. Guide events start or stop a looping four-step hint.
 * Placement and clear events animate pieces toward their slots while gestures stay off for a fixed
 * delay. Finish and open/close events set the boolean UI flags. Each branch runs at once, and the
 * only work that runs later is what it launches on the drag controller's scope.
 */
package app.jigsaw.detail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import app.effect.CopyInfoContent
import app.guide.ui.PlayGuideItem
import app.guide.GuideStep
import beltavik.OverItemReorder
import beltavik.ReorderItem
import app.guide.ui.PieceDragController
import app.jigsaw.stats.GameStats
import app.jigsaw.stats.StatsKey
import app.platform.PlatformBridge
import app.puzzle.drag.DragController
import app.state.BottomList
import app.state.ClearLayout
import app.state.ClearLayout2
import app.state.Close
import app.state.Closed
import app.state.Finished
import app.state.HideGuide
import app.state.Open
import app.ui.offset.OverlayItem
import app.state.PiecePlaced
import app.state.PieceSettled
import app.state.PlaceNextPiece
import app.state.PlayAction
import app.state.PlayInit
import app.state.ShowPlayGuide
import app.state.State2
import app.state.UpdateBottomList
import app.state.UpdateLayoutList
import app.ui.compose.PreloadState
import jigsaw.loader.DragStateKind

import com.renleria.puzzle.game.core.PieceItem

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Обрабатывает события игрового экрана: списки деталей, подсказку и завершение
 */
internal class GuideEventHandler(
    private val pieceSnapshots: SnapshotStateList<PieceItem>,
    private val selectedPieces: SnapshotStateList<PieceItem>,
    private val guideState: PieceDragController?,
    private val puzzleViewModel: DragController,
    private val loadingState: MutableState<Boolean>,
    private val effectSender: CopyInfoContent,
    private val uiEventSender: OverlayState,
    private val pieceListState: MutableState<Boolean>,
    private val scope: PreloadState,
    private val showState: MutableState<Boolean>,
    private val selectedState: MutableState<Boolean>,
    private val hintState: MutableState<Boolean>,
    private val finishedState: MutableState<Boolean>
) : FlowCollector<State2> {

    /**
     * Data-carrying events are matched by type check. HideGuide, Closed, Finished, Open and Close
     * are matched by equality.
     */
    override suspend fun emit(value: State2) {
        // This is a local alias for guideState. When it is null, every guide call below is
        // skipped.
        val puzzleViewModel2 = this.guideState
        if (value is PlayInit) {
            // Both lists are cleared and refilled rather than merged, so an init event drops any
            // pieces held before it.
            pieceSnapshots.clear()
            pieceSnapshots.addAll(value.layoutList)
            selectedPieces.clear()
            selectedPieces.addAll(value.bottomList)
            puzzleViewModel2?.isReady = true
            puzzleViewModel2?.show()
        } else if (value is ShowPlayGuide) {
            val puzzleViewModel = this.puzzleViewModel
            // The transform reset is launched but not awaited, so the loading flag and the guide
            // setup below run straight away.
            puzzleViewModel.scope.launch {
                puzzleViewModel.resetTransform(null)
            }
            this.loadingState.value = true
            puzzleViewModel2?.let { guide ->
                val guideItem = value.guideItem
                // The hint is built only when the play guide is enabled and the guided piece has a
                // slot in the guide's drag controller. Otherwise only the loading flag changes.
                if (GameStats.isPlayGuideEnabled()) {
                    val orNull = guide.dragController.findSlot(guideItem)
                    if (orNull != null) {
                        guideItem.updateDragState(DragStateKind.Normal)
                        // The guide item starts at the slot's current offset and copies the slot's
                        // layoutInfo, so it begins where that slot sits.
                        val playGuideItem = PlayGuideItem(
                            orNull.offset.value,
                            guideItem
                        ).apply {
                            this.layoutInfo.value = orNull.layoutInfo.value
                        }
                        guide.guideItem.value = playGuideItem
                        // Шаги подсказки замкнуты в цикл
                        val firstStep = ReorderItem(guide, playGuideItem, false, 1)
                        val secondStep: GuideStep = ReorderItem(guide, playGuideItem, false, 0)
                        val thirdStep: GuideStep = ReorderItem(guide, playGuideItem, false, 2)
                        val lastStep: GuideStep = OverItemReorder(guide, playGuideItem, orNull)
                        // Linking the last step back to the first makes a ring that repeats steps
                        // 1, 0, 2 and then the over-item step with no end of its own.
                        firstStep.next = secondStep
                        secondStep.next = thirdStep
                        thirdStep.next = lastStep
                        lastStep.next = firstStep
                        // currentStep is assigned before start(), so the guide already holds the
                        // running step when it begins.
                        guide.currentStep = firstStep
                        firstStep.start()
                    }
                }
            }
        } else {
            // This clears the loading flag set by ShowPlayGuide, dismisses the guide and drops the
            // drag controller's activeTarget.
            if (value == HideGuide) {
                this.loadingState.value = false
                puzzleViewModel2?.dismiss()
                this.puzzleViewModel.activeTarget = null
            } else if (value is UpdateLayoutList) {
                pieceSnapshots.clear()
                pieceSnapshots.addAll(value.list)
            } else if (value is UpdateBottomList) {
                selectedPieces.clear()
                selectedPieces.addAll(value.list)
            } else if (value is PiecePlaced) {
                // Placing a piece and settling a piece both fire the same effect.
                this.effectSender.trigger()
            } else if (value is PieceSettled) {
                this.effectSender.trigger()
            } else if (value is PlaceNextPiece) {
                // Dismissing and then showing the guide restarts it for the next piece.
                if (puzzleViewModel2 != null) {
                    puzzleViewModel2.dismiss()
                    puzzleViewModel2.show()
                }
                val list = value.list
                val puzzleViewModel3 = this.puzzleViewModel
                // Gestures stay off until the 1300 ms delayed task below turns them back on.
                puzzleViewModel3.gesturesEnabled = false
                puzzleViewModel3.scope.launch {
                    puzzleViewModel3.resetTransform(null)
                }
                // A piece with a slot is added to animatingSlots, marked as in processing and
                // animated back. A piece without a slot is reset to Normal and dispatched right
                // away as an overlay item with false.
                for (pieceItem in list) {
                    val orNull2 = puzzleViewModel3.findSlot(pieceItem)
                    if (orNull2 != null) {
                        puzzleViewModel3.animatingSlots.add(orNull2)
                        pieceItem.setInProcessing(true)
                        puzzleViewModel3.scope.launch {
                            puzzleViewModel3.animateReturn(pieceItem, orNull2)
                        }
                    } else {
                        pieceItem.updateDragState(DragStateKind.Normal)
                        puzzleViewModel3.overlayState.dispatch(OverlayItem(pieceItem, false))
                    }
                }
                PlatformBridge.postDelayed(StatsKey.placeNext, 1300L) {
                    puzzleViewModel3.gesturesEnabled = true
                }
                // These two dispatches are issued right after the loop and do not wait for the
                // launched animations.
                puzzleViewModel3.overlayState.dispatch(BottomList(true))
                puzzleViewModel3.overlayState.dispatch(ClearLayout2(true, true))
            } else if (value == Closed) {
                // Closed hides the piece list by passing false.
                togglePieceList(this.uiEventSender, this.pieceListState, this.scope, false)
            } else if (value is ClearLayout) {
                val list2 = value.list
                val puzzleViewModel4 = this.puzzleViewModel
                puzzleViewModel4.gesturesEnabled = false
                val iterator = list2.iterator()
                // Номер среди деталей, для которых запущена анимация
                var pieceIndex = 0
                while (iterator.hasNext()) {
                    val pieceItem2 = iterator.next()
                    val orNull3 = puzzleViewModel4.findSlot(pieceItem2)
                    if (orNull3 != null) {
                        val item = orNull3
                        puzzleViewModel4.animatingSlots.add(item)
                        pieceItem2.setInProcessing(true)
                        // pieceIndex advances only for animated pieces. For example, in [a with no
                        // slot, b, c], b gets index 0 and c gets index 1.
                        val index = pieceIndex++
                        puzzleViewModel4.scope.launch {
                            puzzleViewModel4.animateToLayout(pieceItem2, index, item)
                        }
                    } else {
                        pieceItem2.updateDragState(DragStateKind.Normal)
                        // A piece with no slot skips the animation and is set straight to place 0
                        // in the Normal state.
                        pieceItem2.updatePlace(0)
                    }
                }

                // Gestures come back after 800 ms, which is shorter than the 1300 ms used for
                // PlaceNextPiece.
                PlatformBridge.postDelayed(StatsKey.clearLayout, 800L) {
                    puzzleViewModel4.gesturesEnabled = true
                }

                // Отправляем событие очистки как только все анимации запущены
                val clearLayoutEvent = ClearLayout2(true, false)
                puzzleViewModel4.overlayState.dispatch(clearLayoutEvent)

                // awaitAnimations runs in its own coroutine, so emit returns without waiting for
                // it.
                puzzleViewModel4.scope.launch {
                    puzzleViewModel4.awaitAnimations()
                }
            } else if (value == Finished) {
                // Finishing turns gestures off with no delayed task to turn them back on, so input
                // stays off after this event.
                this.uiEventSender.dispatch(PlayAction.Finish)
                val puzzleViewModel5 = this.puzzleViewModel
                puzzleViewModel5.isFinished = true
                puzzleViewModel5.gesturesEnabled = false // Disable gestures on finish
                puzzleViewModel5.scope.launch {
                    // This reset gets an empty callback where the other resets pass null.
                    puzzleViewModel5.resetTransform {}
                }
                this.showState.value = false
                this.selectedState.value = false
            } else if (value == Open) {
                // Open clears the hint flag and sets finishedState. Close only sets finishedState
                // and leaves the hint flag unchanged.
                this.hintState.value = false
                this.finishedState.value = true
            } else if (value == Close) {
                this.finishedState.value = true
            } else {
                // Any other State2 throws NoWhenBranchMatchedException, so each new event type
                // needs its own branch here.
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
