/*
 * Builds the content shown during a shared-element transition: the image drawn inset by the frame
 * padding and cropped, with the frame drawable laid over it and stretched to fill. Both join the
 * given shared transition scope and the enclosing AnimatedVisibilityScope under transitionKey and
 * transitionKey + "image", so each pairs with the element using the same key elsewhere.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.renleria.puzzle.R
import app.image.WatermarkPainter
import app.ui.compose.ResourceImage
import app.ui.image.PuzzleImage

/** Content for `WithAnimatedVisibilityScope`: the image and its frame, each as a shared element. */
@OptIn(ExperimentalSharedTransitionApi::class)
fun AnimatedVisibilityLambda(
    hasFrame: Boolean,
    transitionScope: SharedTransitionScope,
    transitionKey: String,
    image: WatermarkPainter
): @Composable AnimatedVisibilityScope.() -> Unit = {
    val animatedVisibilityScope = this
    val framePadding = if (hasFrame) dimensionResource(R.dimen.play_finished_image_frame_padding) else 0.dp
    with(transitionScope) {
        // Drawn first so the frame drawable lies above it.
        PuzzleImage(
            image,
            Modifier
                .padding(framePadding)
                .fillMaxSize()
                .sharedElement(rememberSharedContentState(transitionKey), animatedVisibilityScope),
            ContentScale.Crop
        )
        // The frame is drawn whether or not hasFrame is set; hasFrame only decides how far the
        // image is inset.
        ResourceImage(
            R.drawable.play_finished_frame,
            Modifier
                .fillMaxSize()
                .sharedElement(rememberSharedContentState(transitionKey + "image"), animatedVisibilityScope),
            ContentScale.FillBounds
        )
    }
}
