/*
 * Draws one daily card in a grid cell, passing bounds as the card's visible rect and spacing it
 * with horizontal and bottom margins.
 */
package app.daily2

import android.graphics.Rect
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.daily.dailyItemCard
import app.loadstate.NavLambda
import app.resources.DimenIds
import com.renleria.puzzle.data.model.DailyDetail

class DailyItemContent(
    val detail: DailyDetail,
    val bounds: Rect,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        // dailyItemCard is called with the grid item scope as its receiver.
        with(scope) {
            // The click handler is bound to a remembered NavLambda, so the same instance survives
            // recomposition.
            dailyItemCard(
                dailyDetail = detail,
                visibleRect = bounds,
                modifier = Modifier.padding(
                    start = dimensionResource(DimenIds.daily_item_margin_horizontal),
                    end = dimensionResource(DimenIds.daily_item_margin_horizontal),
                    bottom = dimensionResource(DimenIds.daily_item_margin_vertical),
                ),
                onClickItem = remember { NavLambda(21) }::invoke,
            )
        }
    }
}
