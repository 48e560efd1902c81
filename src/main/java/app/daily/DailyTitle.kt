/*
 * Shows the daily tab title as one left-aligned line of text inside a full-width box, padded by
 * the default horizontal margin and a title-specific vertical padding.
 */
package app.daily

import app.ui.unit.dpToSp
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.resources.DimenIds
import app.resources.StringIds
import theme.AppColors

@Composable
fun DailyTitle() {
    Box(
        modifier = Modifier
            .padding(
                horizontal = dimensionResource(DimenIds.default_horizontal_margin),
                vertical = dimensionResource(DimenIds.daily_title_padding_vertical)
            )
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // The text size is read as a dp dimension and passed through dpToSp, so it comes from the
        // same dimension resources as the layout sizes.
        Text(
            stringResource(StringIds.home_tab_daily),
            modifier = Modifier.align(Alignment.CenterStart),
            color = AppColors.titleText,
            fontSize = dpToSp(dimensionResource(DimenIds.home_title_text_size)),
        )
    }
}
