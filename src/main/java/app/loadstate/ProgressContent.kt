package app.loadstate

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.DpSize
import app.dimens.DimensionIds
import selletor.drawPulsingBars
import theme.AppColors

/** Default loading indicator, centered in the box. */
val ProgressContent: @Composable BoxScope.() -> Unit = {
    val size = dimensionResource(DimensionIds.dp_40)
    val color = AppColors.loaderColor
    drawPulsingBars(
        Modifier.align(Alignment.Center),
        size = DpSize(size, size),
        barColor = color,
    )
}
