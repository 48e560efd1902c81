/*
 * Draws a collapsing collection header: a blurred, cropped cover image, the collection title, a
 * back icon and a coin bar. CollectionHead records where the back icon, the coin bar and a
 * reference text land on screen, using onGloballyPositioned callbacks that write into remembered
 * int states. It then passes those pixel positions to CollectionHeadText. That function scales the
 * title's font size and offset by the pager state's currentFraction. Positions exist only after
 * layout, so the first composition sees zeros, and the title follows the measured path once the
 * states change and trigger recomposition.
 */
package app.collection.detail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.sp
import com.renleria.puzzle.R
import garrarex.Scene
import app.coins.anim.CoinsBar
import app.ui.box.CollectionPagerDefinition
import coil.compose.AsyncImage
import coil.request.ImageRequest
import theme.AppColors
import app.ui.compose.ResourceImage
import nordarel.fixStatusBarPadding
import nordarel.clickableWithDuration
import app.window.WindowUtils
import app.util.builder.ListBuilder
import com.renleria.puzzle.bean.CollectionBean

@Composable
fun CollectionHeadText(
    modifier: Modifier,
    text: String,
    state: CollectionPagerDefinition,
    iconEnd: Int,
    coinsStart: Int,
    textTop: Int,
    iconTop: Int,
) {
    // With a max of 28dp and a min of 18dp, a progress of 0.5 gives 28 - 10 * 0.5 = 23dp.
    val progress = state.currentFraction()
    val minSize = dimensionResource(R.dimen.collection_detail_head_text_min_size)
    val maxSize = dimensionResource(R.dimen.collection_detail_head_text_max_size)
    // Font size shrinks from max to min as the head collapses
    val textSize = maxSize - (maxSize - minSize) * progress
    val margin = dimensionResource(R.dimen.default_horizontal_margin)
    val paddingBottom = dimensionResource(R.dimen.collection_detail_head_text_padding_bottom)
    val paddingStart = dimensionResource(R.dimen.collection_detail_head_text_padding_start)
    val paddingTop = dimensionResource(R.dimen.collection_detail_head_text_padding_top)
    // Density converts the dp dimensions to pixels, because iconEnd, iconTop and textTop are root
    // pixel coordinates.
    val density = WindowUtils.density
    // Distance from the expanded position to the collapsed one next to the back icon
    val dx = (paddingStart.value * density).toInt() + iconEnd - (margin.value * density).toInt()
    // The collapsed top sits paddingTop below the icon's top, so subtracting the expanded top
    // gives the vertical travel, which is negative when the title moves up.
    val dy = (paddingTop.value * density).toInt() + iconTop - textTop
    var offsetX = 0
    var offsetY = 0
    // If either distance is zero, the title keeps its expanded position on both axes.
    if (dx != 0 && dy != 0) {
        // toInt truncates toward zero, so dx = -40 at progress 0.5 gives -20, and at 0.33 gives
        // -13.
        offsetX = (dx * progress).toInt()
        offsetY = (dy * progress).toInt()
    }
    Text(
        text = text,
        modifier = modifier
            .padding(start = margin, bottom = paddingBottom)
            .wrapContentSize()
            .offset { IntOffset(offsetX, offsetY) },
        color = AppColors.titleText,
        fontSize = textSize.value.sp,
        maxLines = 1,
    )
}

@Composable
fun CollectionHead(
    state: CollectionPagerDefinition,
    bean: CollectionBean,
    coinCount: () -> Int,
    coinClick: () -> Unit,
) {
    val context = LocalContext.current
    // Keyed on uuid, so the request is rebuilt only when a different collection is shown;
    // displayImageUrl wins, and imageUrl is used when it is null.
    val imageRequest = remember(bean.uuid) {
        val url = bean.displayImageUrl ?: bean.imageUrl
        ImageRequest.Builder(context).data(url).build()
    }
    // These hold root pixel coordinates written by the children's layout callbacks and stay 0
    // until the first layout pass.
    val iconEnd = remember { mutableIntStateOf(0) }
    val coinsStart = remember { mutableIntStateOf(0) }
    val iconTop = remember { mutableIntStateOf(0) }
    val textTop = remember { mutableIntStateOf(0) }
    Box(
        Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.collection_detail_head_height))
    ) {
        AsyncImage(
            imageRequest,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .blur(dimensionResource(R.dimen.collection_detail_head_image_blur)),
            contentScale = ContentScale.Crop,
        )

        // Reference text at the expanded title position, used to anchor the title offset
        Text(
            text = "ABC",
            modifier = Modifier
                .padding(
                    start = dimensionResource(R.dimen.default_horizontal_margin),
                    bottom = dimensionResource(R.dimen.collection_detail_head_text_padding_bottom),
                )
                .align(Alignment.BottomStart)
                .wrapContentSize()
                .onGloballyPositioned {
                    // The reference text is placed where the title sits with no offset and at max
                    // font size, so its top gives the expanded title position whatever the current
                    // offset is.
                    textTop.intValue = it.positionInRoot().y.toInt()
                },
            color = AppColors.measureText,
            fontSize = dimensionResource(R.dimen.collection_detail_head_text_max_size).value.sp,
            maxLines = 1,
        )

        // Reading intValue during composition makes this header recompose whenever a layout
        // callback writes a new position.
        CollectionHeadText(
            Modifier.align(Alignment.BottomStart),
            bean.collectionName,
            state,
            iconEnd.intValue,
            coinsStart.intValue,
            textTop.intValue,
            iconTop.intValue,
        )

        ResourceImage(
            R.drawable.icon_back_circle,
            Modifier
                .clickableWithDuration(onClick = { ListBuilder.navigateBack() })
                .fixStatusBarPadding(
                    start = dimensionResource(R.dimen.default_horizontal_margin),
                    top = dimensionResource(R.dimen.top_bar_padding),
                    bottom = dimensionResource(R.dimen.top_bar_padding),
                )
                .size(dimensionResource(R.dimen.back_icon_size))
                .align(Alignment.TopStart)
                .onGloballyPositioned {
                    val position = it.positionInRoot()
                    // The icon's right edge is its x position plus its measured width, and it is
                    // the horizontal anchor for the collapsed title.
                    iconEnd.intValue = position.x.toInt() + it.size.width
                    iconTop.intValue = position.y.toInt()
                },
            ContentScale.Fit,
        )

        // The same horizontal margin as the title and back icon, applied at the end side so the
        // coin bar mirrors the icon.
        val margin = dimensionResource(R.dimen.default_horizontal_margin)
        CoinsBar(
            modifier = Modifier
                .fixStatusBarPadding(
                    top = dimensionResource(R.dimen.top_bar_padding),
                    end = margin,
                    bottom = dimensionResource(R.dimen.top_bar_padding),
                )
                .align(Alignment.TopEnd)
                .onGloballyPositioned {
                    // Records the coin bar's left edge in root pixels.
                    coinsStart.intValue = it.positionInRoot().x.toInt()
                },
            scene = Scene.CollectionCoins,
            coins = coinCount(),
            onClick = { coinClick() },
        )
    }
}
