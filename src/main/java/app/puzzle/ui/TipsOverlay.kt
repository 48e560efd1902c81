/*
 * Draws the animation for collecting tips: a dimmed full-screen layer with the big tips icon,
 * which pops in at the centre and then slides and shrinks onto the tips position. All motion is
 * driven by Animatable values that one LaunchedEffect runs in sequence and graphicsLayer blocks
 * read. The icon's root position, reported after layout, is the start point for the slide. The
 * badge view only takes a visibility flag and runs its own fade.
 */
@file:JvmName("TipsOverlay")
package app.puzzle.ui

import app.ui.unit.dpToSp
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.animation.core.LinearEasing
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.renleria.puzzle.R
import theme.AppColors
import theme.AppFonts
import app.ui.compose.Content
import app.ui.compose.PreloadState
import app.ui.compose.ResourceImage
import nordarel.clickableDefault
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Full-screen overlay shown while [animatedState] is running: the big tips icon
 * with its "+N" badge, animated towards the position given by [tipsPosition].
 * The overlay consumes clicks; [modifier] is not applied.
 */
@Composable
@JvmName("drawOverlay")
fun PlayTipObtainOverlay(
    modifier: Modifier,
    animatedState: TipObtainState,
    tipsPosition: () -> Offset,
) {
    // Everything remembered below exists only while this branch is composed, so each new run
    // starts again from zero scale, zero alpha and no offset.
    if (animatedState.isRunning.value) {
        val imageOffset = remember { mutableStateOf(Offset.Zero) }
        val visible = remember { mutableStateOf(true) }
        // The icon box is laid out at this size; the scale values below shrink it only visually.
        val currentSize = dimensionResource(R.dimen.play_tips_obtain_big_size)
        val currentHeightInit = dimensionResource(R.dimen.play_tips_obtain_big_size)
        val iconSize = dimensionResource(R.dimen.play_tips_obtain_icon_size)
        // Translation and scale both start at 0, so the icon pops in from nothing rather than
        // appearing at full size.
        val currX = remember { Animatable(0f) }
        val currY = remember { Animatable(0f) }
        val currSX = remember { Animatable(0f) }
        val currSY = remember { Animatable(0f) }
        val alpha = remember { Animatable(0f) }

        // Keyed on Unit, the effect runs once each time the running branch enters composition.
        // Each coroutineScope waits for all its launched animations, so the slide starts only
        // after the pop-in has finished.
        LaunchedEffect(Unit) {
            // Pop the icon in, then move and shrink it onto the tips position.
            coroutineScope {
                launch { alpha.animateTo(1f) }
                launch { currSX.animateTo(1f) }
                currSY.animateTo(1f)
            }
            // The target is read only now, and imageOffset has been filled in by
            // onGloballyPositioned during the pop-in. The difference between the two is the
            // translation, in pixels from the laid-out position.
            val target = tipsPosition()
            val start = imageOffset.value
            // The final scale is the ratio of the two sizes: for example, a 24dp icon size against
            // a 96dp big size gives 0.25.
            val endScale = iconSize / currentHeightInit
            coroutineScope {
                launch { currX.animateTo(target.x - start.x) }
                launch { currY.animateTo(target.y - start.y) }
                launch { currSX.animateTo(endScale) }
                currSY.animateTo(endScale)
            }
            // Hides the badge, which then runs its own 300ms fade, while the dimming layer's alpha
            // returns to 0.
            visible.value = false
            alpha.animateTo(0f)
        }
        Box(
            modifier = androidx.compose.ui.Modifier.fillMaxSize().clickableDefault(onClick = {}),
            contentAlignment = Alignment.Center,
        ) {
            // Inside graphicsLayer, `this.alpha` is the layer's own property and `alpha.value` is
            // the Animatable, so the dimming fades in and out with it.
            Content {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .graphicsLayer { this.alpha = alpha.value }
                        // The dimming colour of the play screen's other scrim (AnimatedThemeContent).
                        .background(Color(0xFF000000).copy(alpha = 0.5f))
                )
            }
            // The position is reported from layout, and the graphicsLayer after it applies only
            // drawing transforms on top.
            PlayTipObtainBigView(
                animatedState.tipCount,
                visible.value,
                Modifier
                    .size(currentSize)
                    .onGloballyPositioned { coords -> imageOffset.value = coords.positionInRoot() }
                    .graphicsLayer {
                        translationX = currX.value
                        translationY = currY.value
                        scaleX = currSX.value
                        scaleY = currSY.value
                    },
            )
        }
    }
}

/**
 * Big tips icon with a round "+[tipCount]" badge; the badge fades in while
 * [visible] is true and out otherwise.
 */
@Composable
@JvmName("drawBadge")
fun PlayTipObtainBigView(
    tipCount: Int,
    visible: Boolean,
    modifier: Modifier,
) {
    // The badge's fade runs whenever visible changes and animates from the current value, so a
    // change made mid-fade reverses smoothly.
    val badgeAlpha = animateFloatAsState(
        if (visible) 1f else 0f,
        tween(durationMillis = 300, easing = LinearEasing),
        label = "",
    )
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        ResourceImage(
            imageResId = R.drawable.play_tips_icon_big,
            modifier = androidx.compose.ui.Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
        )
        // The badge sits at the top end of the icon, inset by the end padding. Because the alpha
        // layer comes before the background, the circle and text fade together.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(end = dimensionResource(R.dimen.play_tips_obtain_big_num_end))
                .size(dimensionResource(R.dimen.play_tips_obtain_big_num_size))
                .graphicsLayer { alpha = badgeAlpha.value }
                .background(AppColors.badgeBackground, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = "+$tipCount",
                style = TextStyle(
                    color = AppColors.badgeText,
                    fontSize = dpToSp(dimensionResource(R.dimen.play_tips_obtain_big_num_text_size)),
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.fontFamily,
                ),
            )
        }
    }
}
