/*
 * Builds the content lambda for an animated-visibility slot that draws a card for one in-progress
 * puzzle, or nothing when the detail is null. A square thumbnail, loaded through Coil from the
 * puzzle's thumbnail URL, sits on the left. On the right are a fixed label, the progress
 * percentage and a start icon. Tapping the card passes the same detail back through onClick, and
 * every size and padding comes from dimension resources.
 */
package app.home

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.renleria.puzzle.data.model.JigsawDetail

import app.resources.AppResources
import theme.AppColors
import theme.AppFonts
import app.ui.compose.ResourceImage
import nordarel.clickableBounded
import app.ui.unit.dpToSp
import coil.compose.AsyncImage
import coil.request.ImageRequest


// Content of the recent-puzzle card; draws nothing while there is no detail.
fun jigsawDetailCard(
    detail: JigsawDetail?,
    modifier: Modifier,
    onClick: (JigsawDetail) -> Unit,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    detail?.let {
        // The context is read during composition because the image request builder needs it.
        val context = LocalContext.current
        // Keyed only on the uuid, so the request is built once per puzzle and reused across
        // recompositions.
        val mediaSource = remember(it.uuid) {
            val thumbUrl = it.bean.thumbUrl
            ImageRequest.Builder(context).data(thumbUrl).build()
        }
        // This sum is used as bottom padding that lifts the card above the bottom navigation; if
        // the two dimensions were 16dp and 56dp, the card would sit 72dp up.
        val horizontalSpaceBetweenCurrentLibrary =
            dimensionResource(AppResources.DimenIds.library_recent_padding_bottom) +
                    dimensionResource(AppResources.DimenIds.home_bottom_nav_height)
        // Modifier order matters: padding comes before width and height, so the fixed size applies
        // inside the padding. The click area, shadow and rounded background then cover only the
        // card, not its outer margins. Remembering the click lambda keeps the same instance while
        // onClick and the detail are unchanged.
        Row(
            modifier = modifier
                .padding(end = dimensionResource(AppResources.DimenIds.library_recent_padding_end), bottom = horizontalSpaceBetweenCurrentLibrary)
                .then(Modifier.width(dimensionResource(AppResources.DimenIds.library_recent_width)))
                .height(dimensionResource(AppResources.DimenIds.library_recent_height))
                .clickableBounded(onClick = remember(onClick, it) { { onClick(it) } })
                .fillMaxSize()
                .shadow(dimensionResource(AppResources.DimenIds.elevation_value))
                .background(AppColors.cardBackground, RoundedCornerShape(dimensionResource(AppResources.DimenIds.library_recent_round))),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // fillMaxHeight together with aspectRatio(1f) makes the thumbnail square, with its
            // side equal to the row's height minus this padding. Clipping comes after the padding,
            // so the rounded corners fall on the image itself.
            Box(
                contentAlignment = Alignment.TopStart, modifier = Modifier
                    .padding(dimensionResource(AppResources.DimenIds.library_recent_content_padding))
                    .fillMaxHeight()
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(dimensionResource(AppResources.DimenIds.library_recent_image_round)))
            ) {
                // The null description marks the thumbnail as decorative for accessibility.
                AsyncImage(model = mediaSource, contentDescription = null)
            }
            // Takes the width left after the thumbnail and uses the same padding on the top,
            // bottom and end.
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier.padding(vertical = dimensionResource(AppResources.DimenIds.library_recent_content_padding)).padding(end = dimensionResource(AppResources.DimenIds.library_recent_content_padding)).fillMaxSize()
            ) {
                Text(
                    modifier = Modifier.align(Alignment.TopStart).wrapContentHeight(),
                    text = stringResource(id = AppResources.StringIds.my_in_progress),
                    color = AppColors.inProgressLabel,
                    fontFamily = AppFonts.labelFamily,
                    fontWeight = FontWeight.Medium,
                    fontSize = dpToSp(dimensionResource(AppResources.DimenIds.library_recent_text_in_progress_size)),
                    maxLines = 1
                )
                // Both texts align top-start, so this top padding is what keeps the percentage
                // below the label instead of on top of it; a progress of 45 renders as "45%".
                Text(
                    modifier = Modifier.align(Alignment.TopStart).padding(top = dimensionResource(AppResources.DimenIds.library_recent_text_progress_padding_top)).wrapContentHeight(),
                    text = "${it.attr.progress}%",
                    color = AppColors.progressValue,
                    fontFamily = AppFonts.progressFamily,
                    fontWeight = FontWeight.Bold,
                    fontSize = dpToSp(dimensionResource(AppResources.DimenIds.library_recent_text_progress_size)),
                    maxLines = 1
                )
                // Pinned to the bottom-end corner of the text area, apart from the two texts.
                ResourceImage(
                    imageResId = AppResources.ResourceIds.library_recent_start,
                    modifier = Modifier.align(Alignment.BottomEnd)
                        .size(dimensionResource(AppResources.DimenIds.library_recent_start_icon_size))
                )
            }
        }
    }
}
