/*
 * Shows a banner ad in Compose. A FrameLayout is built once per composition, handed to the ad
 * adapter to fill and given the background color, then embedded with AndroidView. A
 * DisposableEffect keyed on that container returns a BannerDisposer.
 */
@file:JvmName("BannerAdKt")

package ads.stats

import android.widget.FrameLayout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView

import ads.AdProvider

@Composable
@JvmName("BannerAd")
fun BannerAd(
    modifier: Modifier,
    backgroundColor: Color
) {
    val context = LocalContext.current
    // The container is created once and handed to the ad adapter to fill.
    val bannerContainer = remember {
        val layout = FrameLayout(context)
        try {
            AdProvider.adapter()?.showBanner(layout, DefaultAdListener.INSTANCE)
        } catch (e: Throwable) {
        }
        // The color is read only when the container is first remembered, so later changes to
        // backgroundColor do not reach the adapter.
        val argb = backgroundColor.toArgb()
        try {
            AdProvider.adapter()?.updateBannerBackground(argb)
        } catch (e: Throwable) {
        }
        layout
    }
    AndroidView(
        factory = { bannerContainer },
        modifier = modifier
    )
    DisposableEffect(bannerContainer) {
        BannerDisposer()
    }
}
