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
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlinx.coroutines.delay
import app.pager.PageIndex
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
    val show by rememberUpdatedState(state.currentFraction() < 1.0f)
    // This return leaves composition, so the pager state below is discarded and starts over when
    // the banner shows again.
    if (!show) return
    val pagerState = rememberPagerState { data.size }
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
        HorizontalPager(
            pagerState,
            Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.library_banner_height)),
            userScrollEnabled = hasBanners,
        ) { page ->
            // One page per banner, inset and clickable (BannerItem); the click reports the banner
            // and its position.
            val content = remember(data, onItemClick) {
                BannerItem(data) { position, item -> onItemClick(item as BannerBean, position) }
            }
            content(PageIndex(page))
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
        // This is keyed on the bean's image, so the URL follows the bean shown in this slot. If the
        // registry returns null, the raw image value is used, and a null bean gives a null URL.
        val adjustedUrl = remember(bean?.image) {
            ImageRegistry.resolveImageUrl(bean?.image) ?: bean?.image
        }
        val imageLoader = remember(context, adjustedUrl) {
            ImageRequest.Builder(context)
                .data(adjustedUrl)
                // Loading and failure show the same banner placeholder.
                .placeholder(R.mipmap.place_holder_banner)
                .error(R.mipmap.place_holder_banner)
                .build()
        }
        AsyncImage(imageLoader, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
    }
}

/**
 * Moves the banner pager on by one page every 3 s, from the last page back to the first; with one
 * banner or none it does nothing. Runs until the effect leaves composition.
 */
suspend fun BannerEvents(pagerState: PagerState, data: List<BannerBean>) {
    if (data.size <= 1) return
    while (true) {
        delay(3_000L)
        // A drag in progress holds the page; the next tick tries again.
        if (!pagerState.isScrollInProgress) {
            pagerState.animateScrollToPage((pagerState.currentPage + 1) % data.size)
        }
    }
}
