/*
 * Builds the coin reward effect in Compose: a wrapper that fades its content with the effect
 * state, a big coin that grows and fades in once, and flying coins that move between two recorded
 * rectangles. Each animated composable keeps its targets in remembered state, lets
 * animateFloatAsState tween toward them, and changes the targets only after the first composition.
 * Completion is reported either when the animation ends or on disposal, and a flag keeps it to one
 * call. A flying coin passes its targets and that flag to CoinFlyCoroutine, which drives the
 * timing.
 */
@file:JvmName("CoinAnimations")

package app.coins.anim

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import garrarex.EffectParam
import garrarex.EffectState
import rewards.CoinsReward
import app.resources.DimenIds
import app.resources.ResourceIds
import app.ui.compose.ResourceImage
import app.window.WindowUtils

// Easings for the horizontal flight of a coin, picked by the coin's index
@JvmField
val easings: Array<Easing> = arrayOf(FastOutSlowInEasing, LinearOutSlowInEasing, FastOutLinearInEasing, EaseIn, EaseOut, LinearOutSlowInEasing)

/**
 * Composables for the coin animations: the coin counter, the big coin icon
 * and the flying coin.
 */
@Composable
@JvmName("showCoinCounter")
fun CoinCounter(
    coinState: State<EffectState>,
    coinList: Int,
    onFinished: ((EffectState) -> Unit)?,
    onStart: (CoinsReward) -> Unit,
    onEnd: (CoinsReward) -> Unit
) {
    // Follows the show field of the current state: the content fades in over 200 ms, and once show
    // turns false it fades out and leaves the composition, which runs any dispose handlers inside
    // it.
    AnimatedVisibility(
        visible = coinState.value.show,
        enter = fadeIn(animationSpec = tween(200)),
        exit = fadeOut()
    ) {

        // The coins bar at its recorded place, the burst and the flying coins (RewardCoinsContent).
        RewardCoinsContent(coinState, coinList, onFinished, onStart, onEnd)
    }
}


/**
 * Scale tweens from 0.3 to 1 in 200 ms while opacity tweens from 0 to 1 in 1000 ms; onFinished is
 * called once, at the end of the opacity tween or on an earlier disposal.
 */
@Composable
@JvmName("animateCoinIcon")
fun BigCoin(
    modifier: Modifier,
    onFinished: () -> Unit
) {
    // Scale target for graphicsLayer, starting small so the coin grows.
    var alpha = remember { mutableFloatStateOf( 0.3f ) }
    var alphaOpacity = remember { mutableFloatStateOf( 0f ) }
    var completeCalled = remember { mutableStateOf( false ) }
    val animatedAlpha by animateFloatAsState(
        targetValue = alpha.floatValue,
        animationSpec = tween(200, 0, LinearEasing),
        label = ""
    )

    val animatedOpacityAlpha by animateFloatAsState(
        targetValue = alphaOpacity.floatValue,
        animationSpec = tween(1000, 0, EaseInOut),
        label = "",
        finishedListener = {
            if (!completeCalled.value) {
                // Set before the callback so a later onDispose does not report again.
                completeCalled.value = true
                onFinished()
            }
        }
    )

    // Setting the targets here, after the first composition, makes both tweens run from their
    // start values instead of jumping straight to 1.
    LaunchedEffect(Unit) {
        alpha.floatValue = 1f
        alphaOpacity.floatValue = 1f
    }
    // reports completion also when the coin leaves the composition early
    DisposableEffect(Unit) {
        onDispose {
            if (!completeCalled.value) {
                completeCalled.value = true
                onFinished()
            }
        }
    }

    ResourceImage(
        modifier = modifier
            .size(dimensionResource(DimenIds.coins_explode_icon_big_size))
            .graphicsLayer { scaleX = animatedAlpha; scaleY = animatedAlpha; this.alpha = animatedOpacityAlpha },
        imageResId = ResourceIds.icon_coins_big
    )
}


/**
 * A single flying coin: it appears at [p1], then moves and scales towards
 * [p2] and disappears.  [i] staggers the start and picks the easing of the
 * horizontal movement.
 */

@Composable
fun coinExplosion(i: Int,p1 : EffectParam,p2 : EffectParam,  modifier: Modifier, onStart: (() -> Unit)?, onEnd: (() -> Unit)?)
{
    // Set by CoinFlyCoroutine when the flight ends; onDispose checks it so onEnd is not called
    // twice.
    val finished = remember { mutableStateOf( false ) }
    var scale = remember { mutableFloatStateOf( 0.3f ) }
    var alpha = remember { mutableFloatStateOf( 1f ) }
    var xOffset = remember { mutableFloatStateOf( 0f ) }
    var yOffset = remember { mutableFloatStateOf( 0f ) }
    var visible = remember { mutableStateOf( false ) }
    val deltaScale = androidx.compose.animation.core.animateFloatAsState(
        targetValue = scale.floatValue,
        animationSpec = androidx.compose.animation.core.tween(300, 0, LinearEasing),
        label=""
    )
    val deltaAlpha = androidx.compose.animation.core.animateFloatAsState(
        targetValue = alpha.floatValue,
        animationSpec = androidx.compose.animation.core.tween(300, 0, LinearEasing),
        label=""
    )
    // The easing index wraps, so i = 7 uses easings[1].
    val easeAlpha = animateFloatAsState(
        targetValue = xOffset.floatValue,
        animationSpec = androidx.compose.animation.core.tween(500, 0, easings[i % easings.size]),
        label=""
    )
    // The vertical movement uses a linear easing
    val rotate = animateFloatAsState(
        targetValue = yOffset.floatValue,
        animationSpec = androidx.compose.animation.core.tween(500, 0, LinearEasing),
        label=""
    )

    // start animation when composable is first composed

    LaunchedEffect(Unit) {
        // p2 goes in as the start and p1 as the end, so the offsets are p2's center minus p1's: p1
        // centered at (100, 400) and p2 at (300, 100) give a move of (200, -300). Leaving the
        // composition cancels this coroutine at its current delay.
        CoinFlyCoroutine(i, onStart, p2, p1, onEnd, visible, scale, alpha, xOffset, yOffset, finished).invoke()
    }
    // reports the end also when the coin leaves the composition before finishing
    DisposableEffect(Unit) {
        onDispose {
            // Disposal during the stagger delay still calls onEnd, although onStart never ran.
            if (!finished.value) {
                onEnd?.invoke()
            }
        }
    }
    if (visible.value)
    {
        // Size and offset are p1's pixel values divided by WindowUtils.density, so 120 px at
        // density 3 gives 40 dp; the flight is a translation on top of this place.
        ResourceImage(
            modifier = modifier.size(
                (p1.size.width / WindowUtils.density).dp,
                (p1.size.height / WindowUtils.density).dp
            ).offset((p1.position.x / WindowUtils.density).dp, (p1.position.y / WindowUtils.density).dp).graphicsLayer {
                // The two scale tweens multiply: with p1 120 wide and p2 60 wide, the scale runs
                // from 0.3 × 1 to 1 × 0.5, so the coin ends at p2's width.
                scaleX = deltaScale.value * deltaAlpha.value
                scaleY = deltaScale.value * deltaAlpha.value
                translationX = easeAlpha.value
                translationY = rotate.value
            },
            imageResId = ResourceIds.icon_coins_big
        )
    }
}
