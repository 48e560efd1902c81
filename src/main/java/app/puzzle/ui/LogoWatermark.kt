/*
 * Draws the logo watermark at its fixed dimensions. While visibleState is false, it also draws a
 * full-width banner ad whose background comes from the holder's colours. Neither child is aligned,
 * so both sit at the box's top-start corner.
 */
package app.puzzle.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import ads.stats.BannerAd
import torlerix.GridStateHolder
import app.resources.ResourceIds
import app.resources.DimenIds
import app.ui.compose.ResourceImage

class LogoWatermark(
    val visibleState: State<Boolean>,
    val themeColors: GridStateHolder,
) {
    @Composable
    fun BoxScope.Watermark() {
        ResourceImage(
            imageResId = ResourceIds.logo_watermask,
            modifier = Modifier.size(
                width = dimensionResource(DimenIds.logo_wartermask_width),
                height = dimensionResource(DimenIds.logo_wartermask_height)
            )
        )
        // The banner appears only while the flag is false and is removed as soon as it turns true.
        if (!visibleState.value) {
            // The stored background value is converted to ULong and passed to Color, which reads
            // it as packed colour bits.
            BannerAd(
                Modifier.fillMaxWidth().wrapContentHeight(),
                Color(themeColors.colors.background.toULong())
            )
        }
    }
}
