/*
 * Builds a preview of the current puzzle's thumbnail. It draws a rounded card filled with
 * titleColor, the image loaded through Coil inset and clipped inside that card, and a close button
 * in the top end corner that sets viewerState to false. PlayViewerContent composes nothing itself:
 * it returns a composable lambda with an AnimatedVisibilityScope receiver, which the caller runs
 * inside its own animated visibility.
 */
package app.puzzle.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import com.renleria.puzzle.data.model.JigsawDetail
import nordarel.clickableDefault
import coil.compose.AsyncImage
import coil.request.ImageRequest
import androidx.compose.ui.graphics.Color
import app.resources.DimenIds
import torlerix.GridStateHolder
import app.ui.compose.ResourceImage

/**
 * The returned lambda captures resources, detail and viewerState as they were passed in;
 * viewerState is only written when the close button is tapped.
 */
fun PlayViewerContent(
    resources: GridStateHolder,
    detail: JigsawDetail,
    viewerState: MutableState<Boolean>
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = Color(resources.colors.titleColor.toULong()),
                shape = RoundedCornerShape(
                    dimensionResource(DimenIds.play_viewer_round)
                )
            )
    ) {
        // The context is read from composition because the Coil ImageRequest builder needs it.
        val context = LocalContext.current
        // The request is rebuilt only when another puzzle is shown.
        val request = remember(detail.uuid) {
            ImageRequest.Builder(context).data(detail.bean.thumbUrl).build()
        }
        // The image has no content description. It is inset by the image padding, so the card
        // colour shows around it as a frame, and it is cropped to fill the clipped rounded area.
        AsyncImage(
            request,
            contentDescription = null,
            modifier = Modifier
                .padding(
                    dimensionResource(DimenIds.play_viewer_image_padding)
                )
                .clip(
                    RoundedCornerShape(
                        dimensionResource(DimenIds.play_viewer_image_round)
                    )
                )
                .fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // The close button is declared after the image, so it draws on top of it. Its topEnd and
        // bottomStart corners use the card radius, so the button fits the card's rounded top end
        // corner. Tapping it sets viewerState to false, the only place this content changes that
        // state.
        Box(
            modifier = Modifier
                .clickableDefault(
                    onClick = {
                        viewerState.value = false
                    }
                )
                .align(Alignment.TopEnd)
                .size(
                    dimensionResource(DimenIds.play_viewer_close_size)
                )
                .background(
                    color = Color(resources.colors.titleColor.toULong()),
                    shape = RoundedCornerShape(
                        topEnd = dimensionResource(DimenIds.play_viewer_round),
                        bottomStart = dimensionResource(DimenIds.play_viewer_round)
                    )
                )
        ) {
            // The close icon is centred in the button and sized by its own dimension resource.
            ResourceImage(
                resources.icons.viewerCloseIcon,
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(
                        dimensionResource(DimenIds.play_viewer_close_icon_size)
                    )
            )
        }
    }
}
