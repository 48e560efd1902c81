/*
 * Draws the title text for the collection tab. It is a full-width Box that is only as tall as its
 * content, padded on each side with dimension resources, and it holds a single string resource
 * aligned to the start and centred vertically.
 */
package zaldelio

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
import com.renleria.puzzle.R
import theme.AppColors

/**
 * 合集标签页的标题
 */
@Composable
fun HomeTabTitle() {
    // Padding comes before fillMaxWidth, so the title takes the whole width minus the start and
    // end margins.
    Box(
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen.default_horizontal_margin),
                top = dimensionResource(R.dimen.collection_title_padding_top),
                end = dimensionResource(R.dimen.default_horizontal_margin),
                bottom = dimensionResource(R.dimen.collection_title_padding_bottom)
            )
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        // The font size is a dimension resource converted by dpToSp. The colour comes from the
        // shared AppColors theme object.
        Text(
            text = stringResource(R.string.home_tab_collection),
            modifier = Modifier.align(Alignment.CenterStart),
            color = AppColors.HomeTitle,
            fontSize = dpToSp(dimensionResource(R.dimen.home_title_text_size)),
        )
    }
}
