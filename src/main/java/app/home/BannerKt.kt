@file:JvmName("BannerKt")

package app.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import com.renleria.puzzle.R
import app.cache3.ImageRegistry
import coil.compose.AsyncImage
import coil.request.ImageRequest
import app.pager.PagerComposables
import app.pager.PagerSettings
import app.ui.box.CollectionPagerDefinition
import com.renleria.puzzle.bean.BannerBean

@Composable
fun BannerList(
    state: CollectionPagerDefinition,
    data: List<BannerBean>,
    onItemClick: (BannerBean, Int) -> Unit
) {
    // The banner is shown only while the collapse fraction is below 1.0, so it disappears once the
    // header is fully collapsed.
    val show by rememberUpdatedState(state.collapseState.fraction() < 1.0f)
    // This return leaves composition, so the pager state below is discarded and starts over when
    // the banner shows again.
    if (!show) return
    val pagerState = remember { PagerSettings() }
    // The effect restarts whenever the data list instance changes, and also when the pager state
    // changes.
    LaunchedEffect(pagerState, data) { BannerEvents(pagerState, data) }
    Box(
        Modifier
            .padding(bottom = dimensionResource(R.dimen.library_banner_padding_bottom))
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // With zero or one banner, both pager flags below are false.
        val hasBanners = data.size > 1
        PagerComposables.Pager(
            data.size,
            Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.library_banner_height)),
            pagerState,
            Orientation.Horizontal, hasBanners,
            hasBanners, 3_000L
        ) { page ->
            val bean = data[page]
            Box(Modifier.clickable { onItemClick(bean, page) }) {
                BannerItem(bean)
            }
        }
    }
}

@Composable
fun BannerItem(bean: BannerBean?, modifier: Modifier = Modifier) {
    Box(
        Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(dimensionResource(R.dimen.library_banner_round))),
    ) {
        val context = LocalContext.current
        // This has no key, so the URL stays fixed at the first bean seen in this slot. If the
        // registry returns null, the raw image value is used, and a null bean gives a null URL.
        val adjustedUrl = remember {
            ImageRegistry.resolveImageUrl(bean?.image) ?: bean?.image
        }
        val imageLoader = remember {
            ImageRequest.Builder(context).apply {
                data(adjustedUrl)
                // Loading and failure show the same banner placeholder.
                placeholder(R.mipmap.place_holder_banner)
                error(R.mipmap.place_holder_banner)
            }.build()
        }
        AsyncImage(imageLoader, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
    }
}
