package app.ui.compose

import kotlinx.coroutines.launch
import android.graphics.Rect
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.round
import app.coins.delayedRefresh
import app.coins.PuzzleDetailViewModel
import com.renleria.puzzle.data.model.JigsawDetail
import com.renleria.puzzle.data.model.LibraryDetail
import kotlinx.coroutines.CoroutineScope
import app.data.RewardData
import rewards.CoinsReward
import garrarex.EffectViewModel
import garrarex.EffectState
import app.home.LibraryGridItemContent
import zaltavo.GuideController
import app.stats.SessionTracker

/**
 * Shared callback whose behaviour is chosen by [caseIndex]:
 *   0. tracks whether a library item is visible inside a given rect,
 *   1. emits the grid items of a load-more layout,
 *   2. launches a delayed refresh job.
 */
class GridLambda private constructor(
    private val caseIndex: Int,
    private val firstState: Any?,
    private val secondState: Any?,
    private val extra: Any?,
    private val detail: Any?,
    private val bounds: Any?,
) : Function1<Any?, Unit> {

    /**
     * Each constructor stores its arguments in the shared fields and fixes caseIndex. invoke casts
     * them back by the same mapping.
     */
    constructor(
        visibleState: MutableState<Boolean>,
        detailRow: Rect,
        trackingState: MutableState<Boolean>,
        detail: JigsawDetail,
        pauseState: MutableState<Boolean>,
    ) : this(
        caseIndex = 0,
        firstState = visibleState,
        secondState = trackingState,
        extra = pauseState,
        detail = detail,
        bounds = detailRow,
    )

    constructor(
        rangeA: Rect,
        rangeB: MutableIntState,
        listState: State<out List<Any?>>,
        detailState: State<out Boolean>,
        pageDetail: GuideController,
    ) : this(
        caseIndex = 1,
        firstState = listState,
        secondState = detailState,
        extra = rangeB,
        detail = pageDetail,
        bounds = rangeA,
    )

    constructor(
        filterState: MutableState<RewardData?>,
        filterScope: CoroutineScope,
        transformDetail: EffectViewModel,
        visibleState: MutableState<EffectState>,
        syncViewModel: PuzzleDetailViewModel,
    ) : this(
        caseIndex = 2,
        firstState = filterState,
        secondState = visibleState,
        extra = filterScope,
        detail = syncViewModel,
        bounds = transformDetail,
    )

    /**
     * p1 must be LayoutCoordinates for case 0, LazyGridScope for case 1 and CoinsReward (a landed coin) otherwise.
     * A wrong type throws before any try.
     */
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                val visibleState = firstState as MutableState<Boolean>
                val detailRow = bounds as Rect
                val trackingState = secondState as MutableState<Boolean>
                val pauseState = extra as MutableState<Boolean>

                val visibleNow = p1 as LayoutCoordinates
                try {
                    val lastVisible = visibleState.value
                    val boundsNow = visibleNow.localToRoot(Offset.Zero)
                    val rect = boundsNow.round()
                    val width = visibleNow.size.width
                    val height = visibleNow.size.height
                    // A zero or negative size counts as not visible.
                    if (width <= 0 || height <= 0) {
                        visibleState.value = false
                    } else {
                        val left = rect.x
                        val top = rect.y
                        val right = width + left
                        val bottom = height + top
                        // Visible when detailRow fully holds either the upper or the lower three
                        // quarters of the item. With top 100 and height 200, the checks cover rows
                        // 100..250, then 150..300.
                        val isTopHalf = detailRow.contains(
                            left,
                            top,
                            right,
                            (height * 3) / 4 + top
                        )
                        val showSelector = if (isTopHalf) {
                            true
                        } else {
                            detailRow.contains(left, height / 4 + top, right, bottom)
                        }
                        visibleState.value = showSelector
                    }

                    // Session calls run only when visibility changes. Any failure while measuring
                    // skips them.
                    if (lastVisible == visibleState.value) {
                        return
                    }
                } catch (e: Exception) {
                    return
                }

                val d = detail as JigsawDetail
                try {
                    // trackingState makes startLibrarySession run once for the life of that state.
                    if (!trackingState.value) {
                        trackingState.value = true
                        SessionTracker.startLibrarySession(d)
                    }
                    if (!visibleState.value) {
                        SessionTracker.cancelPending(d)
                    } else if (pauseState.value) {
                        SessionTracker.schedulePending(d)
                        SessionTracker.endLibrarySession(d)
                    }
                } catch (e: Exception) {
                }
            }

            1 -> {
                val scope = p1 as LazyGridScope
                val categories = firstState as State<List<Any?>>
                val size = categories.value.size
                val showSearch = secondState as State<Boolean>
                val rangeA = bounds as Rect
                val rangeB = extra as MutableIntState
                val page = detail as GuideController
                // One grid item per entry. The count is read here, while each item reads
                // categories itself.
                val content = LibraryGridItemContent(rangeA, rangeB, showSearch, categories as State<List<LibraryDetail>>, page)
                scope.items(
                    size,
                    itemContent = { index -> with(content) { Content(index) } },
                )
            }

            else -> {
                val event = p1 as CoinsReward

                val filterState = firstState as MutableState<RewardData?>
                val visibleState = secondState as MutableState<EffectState>
                val filterScope = extra as CoroutineScope
                val syncViewModel = detail as PuzzleDetailViewModel
                val transformDetail = bounds as EffectViewModel
                val transform = filterState.value
                // Without reward data, the refresh starts with no delay.
                val delay = transform?.delayHideTime ?: 0L
                // The job runs in filterScope, so it lives and ends with that scope.
                filterScope.launch {
                    delayedRefresh(delay, transformDetail, visibleState.value, visibleState, syncViewModel)
                }
            }
        }
    }
}
