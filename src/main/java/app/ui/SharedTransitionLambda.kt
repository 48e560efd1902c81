package app.ui

import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable

import app.image.WatermarkPainter
import app.ui.transition.WithAnimatedVisibilityScope

/** Content for `WithSharedTransitionScope`: hands the shared transition scope on to the image content. */
@OptIn(ExperimentalSharedTransitionApi::class)
fun SharedTransitionLambda(
    hasFrame: Boolean,
    imageKey: String,
    image: WatermarkPainter,
): @Composable SharedTransitionScope.() -> Unit = {
    WithAnimatedVisibilityScope(AnimatedVisibilityLambda(hasFrame, this, imageKey, image))
}
