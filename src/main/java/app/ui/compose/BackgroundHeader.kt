/*
 * Fills all the space the parent allows with the screen background color and lays one image across
 * the top, cropped to full width and a fixed height taken from a dimension resource.
 */
package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import app.resources.AppResources
import theme.AppColors

/** Draws the "screen chrome" — background color + top art strip. */
@Composable
fun showBackgroundHeader() {

    // Size is applied before background, so the color covers the whole area and not just the
    // height of the image strip.
    val backgroundModifier = Modifier
        .fillMaxSize()
        .background(AppColors.screenBackground)
    // TopStart pins the image to the top edge; with Crop scaling the image fills its full width
    // and fixed height without gaps, trimming whatever does not fit.
    Box(
        modifier = backgroundModifier,
        contentAlignment = Alignment.TopStart
    ) {


        // ── Top art strip ──────────────────────────────────────────────
        Image(
            painter = painterResource(AppResources.ResourceIds.main_top_bg),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(AppResources.DimenIds.main_top_bg_height)),
            contentScale = ContentScale.Crop,
        )
    }
}
