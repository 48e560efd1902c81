/*
 * A top bar whose only child is a circular back icon at its start edge; tapping the icon pops the
 * current screen through ListBuilder.navigateBack.
 */
package app.jigsaw.select

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.ui.compose.ResourceImage
import app.util.builder.ListBuilder
import com.renleria.puzzle.R
import nordarel.clickableWithDuration
import nordarel.fixStatusBarPadding

/** The level-select screen's top bar: the back icon, which leaves the screen. */
@Composable
fun TopBar(modifier: Modifier) {
    Box(modifier = modifier.fixStatusBarPadding(top = dimensionResource(R.dimen.top_bar_padding))) {
        // Padding comes before size and clickable comes last, so the tap area covers only the
        // sized icon. The horizontal margin outside it does not respond to taps.
        ResourceImage(
            R.drawable.icon_back_circle,
            Modifier
                .align(Alignment.CenterStart)
                .padding(horizontal = dimensionResource(R.dimen.default_horizontal_margin))
                .size(dimensionResource(R.dimen.back_icon_size))
                .clickableWithDuration(onClick = { ListBuilder.navigateBack() }),
        )
    }
}
