/*
 * Lays out the daily page inside a Box: a paging footer pinned to the bottom-left and a
 * fixed-column paging grid whose cells come from DailyGridContent2. Both use pagingController as
 * their layout state, and both are offset by the bottom navigation height so neither sits under
 * the nav bar.
 */
package app.daily2

import android.graphics.Rect
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.elriren.PagingController
import app.elriren.PagingGrid
import app.resources.DimenIds
import com.renleria.puzzle.data.model.DailyDetail
import app.ui.compose.showFooter

/** Box content of the daily page with the paging grid of daily items. */
class DailyGridContent(
    val pagingController: PagingController,
    val columns: Int,
    val itemBounds: Rect,
    val state: State<*>,
) {
    @Composable
    operator fun BoxScope.invoke() {
        showFooter(
            layoutState = pagingController,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(bottom = dimensionResource(DimenIds.home_bottom_nav_height)),
        )
        // The bottom content padding lets the last row scroll clear of the nav bar, while the
        // horizontal padding insets the whole grid.
        PagingGrid(
            columns = GridCells.Fixed(columns),
            modifier = Modifier.padding(horizontal = dimensionResource(DimenIds.daily_item_padding_horizontal)),
            layoutState = pagingController,
            contentPadding = PaddingValues(
                bottom = dimensionResource(DimenIds.home_bottom_nav_height),
            ),
            content = remember<LazyGridScope.() -> Unit>(columns, itemBounds) {
                // The cast assumes state holds a List<DailyDetail> and is not checked here. The
                // built content is remembered under columns and itemBounds only, so a new list in
                // state does not rebuild it.
                @Suppress("UNCHECKED_CAST")
                DailyGridContent2(state as State<List<DailyDetail>>, columns, itemBounds)
            },
        )
    }
}
