/*
 * Draws a paged grid inside a box, with a footer pinned to the bottom center and a fixed number of
 * columns whose cell content comes from a GridLambda. The same PagingController drives both the
 * footer and the grid. The list and page states arrive untyped and are cast only when the
 * GridLambda is built.
 */
package app.home

import android.graphics.Rect
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.renleria.puzzle.R
import app.elriren.PagingController
import app.elriren.PagingGrid
import app.ui.compose.GridLambda
import app.ui.compose.showFooter
import zaltavo.GuideController

class GridPageContent(
    private val gridState: PagingController,
    private val columnCount: Int,
    private val itemListener: GuideController?,
    private val visibleRect: Rect,
    private val listState: State<*>,
    private val pageState: State<*>,
    private val columnWidthState: MutableIntState
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        // align exists only inside BoxScope, so the modifier is built in that scope; the padding
        // is added after align and lifts the footer by the bottom navigation height.
        val footerModifier = with(scope) {
            Modifier.align(Alignment.BottomCenter)
        }.padding(bottom = dimensionResource(R.dimen.home_bottom_nav_height))
        showFooter(
            gridState,
            footerModifier
        )

        val columnCells = GridCells.Fixed(columnCount)

        val modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = dimensionResource(R.dimen.library_margin_horizontal))
        // The grid ends with the same bottom inset that lifts the footer.
        val bottomPadding = PaddingValues(bottom = dimensionResource(R.dimen.home_bottom_nav_height))
        // A new GridLambda is built only when itemListener or visibleRect changes; the column
        // width, list and page states are captured from the build that is kept.
        val gridLambda = remember(itemListener, visibleRect) {
            // These casts are unchecked, so a state holding another type is not caught here but
            // only where its value is read.
            @Suppress("UNCHECKED_CAST")
            GridLambda(visibleRect, columnWidthState, listState as State<List<Any?>>, pageState as State<Boolean>, itemListener)
        }

        PagingGrid(
            columnCells,
            modifier,
            layoutState = gridState,
            contentPadding = bottomPadding,
            content = gridLambda
        )
    }
}
