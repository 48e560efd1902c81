/*
 * Draws a back icon pinned to the top-start corner of the enclosing box and a square Pieces
 * graphic centred in the same box. Both are placed through BoxScope alignment, so the two overlap
 * freely rather than stacking.
 */
package app.puzzle.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.DpSize
import app.ui.compose.ResourceImage
import nordarel.fixStatusBarPadding
import nordarel.clickableWithDuration
import app.resources.ResourceIds
import app.resources.DimenIds
import theme.AppColors
import selletor.drawPulsingBars as Pieces

object BackIconButton {

    /**
     * Because invoke is an operator with a BoxScope receiver, callers inside a Box can write
     * BackIconButton() directly.
     */
    @Composable
    operator fun BoxScope.invoke() {
        // Padding is applied before size, so the icon keeps the full back_icon_size and the insets
        // sit outside it.
        val modifier = Modifier
            .align(Alignment.TopStart)
            .fixStatusBarPadding(top = dimensionResource(DimenIds.top_bar_padding))
            .padding(horizontal = dimensionResource(DimenIds.default_horizontal_margin))
            .size(dimensionResource(DimenIds.back_icon_size))
        ResourceImage(ResourceIds.icon_back_circle, modifier.clickableWithDuration(onClick = {}),
            ContentScale.Fit )
        // One dimension feeds both width and height, so the centred graphic is always square.
        val boundsSize = dimensionResource(DimenIds.three_bounds_size)
        Pieces(
            Modifier.align(Alignment.Center),
            size = DpSize(boundsSize, boundsSize), barColor = AppColors.background
        )
    }
}
