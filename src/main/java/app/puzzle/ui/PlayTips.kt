/*
 * Shows a play tip: a tappable image that slides in from the left edge below the top bar, pulses
 * in size and carries a progress outline that fills again and again. PlayTipsVisibility shows or
 * hides it from a shared boolean state and passes taps through. PlayTipsAnimation runs both
 * looping animations from one infinite transition. ProgressIndicator hands the progress state on
 * as a lambda.
 */
package app.puzzle.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import app.firestore.AppContextHolder
import app.progress.PathProgressIndicator
import app.resources.DimenIds
import app.resources.ResourceIds
import app.ui.compose.ResourceImage
import nordarel.clickableDefault
import nordarel.fixStatusBarPadding
import theme.AppColors

@Composable
fun ProgressIndicator(
    state: State<Float>,
    modifier: Modifier
) {
    // The state is passed as a lambda rather than read here, so this composable does not read the
    // value while composing; the track behind the stroke is transparent and the stroke ends are
    // butt-capped.
    PathProgressIndicator(
        { state.value },
        modifier = modifier,
        dimensionResource(DimenIds.play_tips_anim_progress_stroke_round),
        AppColors.progressColor,
        dimensionResource(DimenIds.play_tips_anim_progress_stroke_width),
        Color.Transparent,
        StrokeCap.Butt
    )
}

@Composable
public fun PlayTipsVisibility(showAnim: MutableState<Boolean>, onItemClick: () -> Unit) {
    val topBarHeight = dimensionResource(DimenIds.top_bar_height)
    val topBarPadding = dimensionResource(DimenIds.top_bar_padding)
    // Place the tips just below the top bar.
    val top = (topBarHeight + topBarPadding * 2) +
            dimensionResource(DimenIds.play_tips_anim_padding_top)
    // The offset lambdas return minus the full width, so the tip enters from and leaves past the
    // left edge, each slide lasting 500 ms.
    AnimatedVisibility(
        visible = showAnim.value,
        enter = slideInHorizontally(tween(500)) { -it },
        exit = slideOutHorizontally(tween(500)) { -it },
        modifier = Modifier.fixStatusBarPadding()
            .padding(top = top)
            .wrapContentSize()
    ) {
        val onClick = onItemClick
        PlayTipsAnimation { onClick() }
    }
}

@Composable
public fun PlayTipsAnimation(onClick: () -> Unit) {
    // The progress cycle length comes from a setting in seconds; for example, 2.5 gives 2500 ms,
    // and toInt drops any fraction of a millisecond.
    val progressMillis = (AppContextHolder.progressDurationSeconds * 1000).toInt()
    val infiniteTransition = rememberInfiniteTransition("")
    val animateProgress = infiniteTransition.animateFloat(
        0f, 1f, infiniteRepeatable(
            tween(progressMillis, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ), ""
    )
    // Scale goes from 1 to 1.1 and back, 700 ms each way, giving a pulse that runs apart from the
    // progress cycle.
    val animateScale = infiniteTransition.animateFloat(
        1f,
        1.1f,
        infiniteRepeatable(
            tween(700, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ), ""
    )
    Box(
        modifier = Modifier
            .padding(start = dimensionResource(DimenIds.play_tips_anim_start))
            .size(dimensionResource(DimenIds.play_tips_anim_box_size))
            .graphicsLayer {
                scaleX = animateScale.value
                scaleY = animateScale.value
            },
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .size(dimensionResource(DimenIds.play_tips_anim_border_size))
                .clickableDefault({ onClick() }),
            contentAlignment = Alignment.TopStart
        ) {
            // The image is inset by half the progress stroke width and clipped to rounded corners;
            // the indicator comes after it in the Box, so it is drawn on top.
            ResourceImage(
                ResourceIds.play_ads_tips_2x,
                modifier = Modifier
                    .padding(dimensionResource(DimenIds.play_tips_anim_progress_stroke_width) / 2)
                    .then(Modifier.fillMaxSize())
                    .clip(
                        RoundedCornerShape(dimensionResource(DimenIds.play_tips_anim_border_round))
                    ),
                contentScale = ContentScale.FillBounds,
            )
            ProgressIndicator(animateProgress, Modifier.fillMaxSize())
        }
    }
}
