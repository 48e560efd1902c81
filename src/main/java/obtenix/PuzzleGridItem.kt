/*
 * Builds the grid cell content for one puzzle in progress. It draws a ProgressBar whose action
 * callback is a type-0 PuzzleActionHandler, so the cell's actions open the delete dialog for that
 * detail.
 */
package obtenix

import android.graphics.Rect
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.renleria.puzzle.data.model.ProgressDetail
import app.ui.compose.StateMapper
import progress.ProgressBarComposable
import app.coins.PuzzleDetailViewModel

/**
 * Each composition writes a 1-based position into the shared ProgressDetail, so index 0 becomes
 * location 1. The handler is recreated only when viewModel changes.
 */
fun ProgressItemContent(
    progressDetail: ProgressDetail,
    bounds: Rect,
    viewModel: PuzzleDetailViewModel,
    index: Int
): @Composable LazyGridItemScope.() -> Unit = {
    progressDetail.location = index + 1
    val dispatchRenderObject = remember(viewModel) { PuzzleActionHandler(viewModel, 0) }
    val resetRenderObject = remember { StateMapper(14) }
    @Suppress("UNCHECKED_CAST")
    ProgressBarComposable.ProgressBar(
        progressDetail,
        bounds,
        null,
        dispatchRenderObject as (Any?) -> Any?,
        resetRenderObject
    )
}
