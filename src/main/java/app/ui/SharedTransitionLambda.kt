package app.ui

import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable

import app.image.WatermarkPainter
import app.animation3.AnimatedVisibilityContent

/** Content for `WithSharedTransitionScope`: hands the shared transition scope on to the image content. */
@OptIn(ExperimentalSharedTransitionApi::class)
fun SharedTransitionLambda(
    hasFrame: Boolean,
    imageKey: String,
    image: WatermarkPainter,
): @Composable SharedTransitionScope.() -> Unit = {
    AnimatedVisibilityContent(AnimatedVisibilityLambda(hasFrame, this, imageKey, image))
}
