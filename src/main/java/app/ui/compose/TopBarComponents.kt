/*
 * Draws a screen's top bar, a full-width box whose height comes from a dimension resource, with
 * fixStatusBarPadding applied. A round back icon sits at the start edge and the title sits in the
 * centre. Tapping the icon calls onBackClick through clickableWithDuration.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.renleria.puzzle.R
import nordarel.clickableWithDuration
import nordarel.fixStatusBarPadding
import theme.AppFonts

@Composable
fun TopBar(
    title: String,
    onBackClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fixStatusBarPadding()
            .height(dimensionResource(R.dimen.top_bar_height)),
    ) {
        // Start padding comes before size and clickable, so the icon keeps its full size, sits
        // inset from the edge, and only the sized icon takes taps.
        ResourceImage(
            imageResId = R.drawable.icon_back_circle,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = dimensionResource(R.dimen.default_horizontal_margin))
                .size(dimensionResource(R.dimen.back_icon_size))
                .clickableWithDuration(onClick = { onBackClick() }),
        )
        // The title is centred on the whole bar width, not on the space left after the icon.
        Text(
            text = title,
            style = AppFonts.titleStyle,
            modifier = Modifier.align(Alignment.Center),
        )
    }
}
