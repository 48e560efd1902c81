/*
 * Wraps caller content in a full-width column that grows to fit its content. The column casts a
 * shadow in a rounded shape and fills the same rounded shape with the surface colour. The same
 * dimension resource sets the corner radius for both the shadow and the clip, so they always
 * match.
 */
package app.settings.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import app.resources.AppResources
import theme.AppColors

@Composable
fun Card(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    val elevation = dimensionResource(AppResources.DimenIds.elevation_value)
    val round = dimensionResource(AppResources.DimenIds.settings_round)
    // The caller's modifier comes first in the chain, so any padding or size it sets is applied
    // outside the shadow and the rounded fill.
    Column(
        modifier = modifier
            .shadow(
                elevation = elevation,
                shape = RoundedCornerShape(round)
            )
            .clip(shape = RoundedCornerShape(round))
            .background(
                color = AppColors.surface,
                shape = RectangleShape
            )
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        content()
    }
}
