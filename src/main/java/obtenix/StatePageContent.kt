/*
 * Draws the paged progress screen inside a box. A footer driven by the paging controller is
 * centred above the bottom navigation bar. Beside it sits a fixed-column paging grid whose items
 * come from GridItemsBuilder with style 0. The bottom-bar height serves as the footer's bottom
 * padding and as the grid's content padding, so the bar covers neither.
 */
package obtenix

import android.graphics.Rect
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.coins.PuzzleDetailViewModel
import app.elriren.PagingController
import app.elriren.PagingGrid
import com.renleria.puzzle.R
import app.ui.compose.showFooter
import com.renleria.puzzle.data.model.ProgressDetail

class StatePageContent(
    val pageContent: PagingController,
    val spanCount: Int,
    val bounds: Rect,
    val callbacks: PuzzleDetailViewModel,
    val progressState: State<List<ProgressDetail>>
) {

    @Composable
    operator fun invoke(boxScope: BoxScope) {
        val bottomBarHeight = dimensionResource(R.dimen.home_bottom_nav_height)
        boxScope.run {

            showFooter(
                pageContent,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(bottom = bottomBarHeight)
            )
        }
        PagingGrid(
            columns = GridCells.Fixed(spanCount),
            modifier = Modifier.fillMaxSize().padding(
                horizontal = dimensionResource(R.dimen.my_progress_item_margin_horizontal)
            ),
            contentPadding = PaddingValues(bottom = bottomBarHeight),
            layoutState = pageContent,
            content = remember(bounds,callbacks){ GridItemsBuilder(progressState,bounds,callbacks,0) },
        )
    }
}
