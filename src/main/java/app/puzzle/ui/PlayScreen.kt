/*
 * Builds the play screen's top bar layer. TopBarItem draws the tips item: an icon plus either a
 * count badge or an ad icon, with an optional pulse. drawPlayOverlay gathers the screen's state
 * holders and callbacks and passes them to TopBarContent inside an AnimatedVisibility that leaves
 * once the puzzle is finished. Colours and icons come from a GridStateHolder, which
 * drawPlayOverlay reads from LocalGridStateHolder and which is passed in to TopBarItem.
 */
package app.puzzle.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import anim.exitAnimation
import app.puzzle.drag.DragController
import app.resources.DimenIds
import torlerix.GridStateHolder
import app.jigsaw.detail.LocalPlayState as LocalGridStateHolder
import app.ui.compose.ResourceImage
import androidx.compose.ui.graphics.Color

@Composable
fun TopBarItem(
    modifier: Modifier,
    resources: GridStateHolder,
    count: Int,
    pulsing: Boolean
) {
    // Holds the current scale, which is written during composition on each pass and read by the
    // graphicsLayer below.
    val scale = remember {
        mutableFloatStateOf(1f)
    }
    if (pulsing) {
        // While pulsing, the scale runs linearly from 1f to 1.2f in 700 ms and back in Reverse
        // mode, so one full grow-and-shrink takes 1400 ms and repeats without end; reading the
        // animated value here recomposes the item every frame.
        scale.floatValue = rememberInfiniteTransition(label = "")
            .animateFloat(
                initialValue = 1f,
                targetValue = 1.2f,
                animationSpec = infiniteRepeatable(
                    animation = tween(
                        durationMillis = 700,
                        easing = LinearEasing
                    ),
                    repeatMode = RepeatMode.Reverse,
                ),
                label = "",
            )
            .value
    } else {
        // When pulsing stops, the scale snaps straight back to 1f with no easing, so the item
        // never stays enlarged.
        scale.floatValue = 1f
    }
    // The box is as tall as the icon but takes its own width resource, which leaves room for the
    // badge; the graphicsLayer scale enlarges the icon and badge together.
    Box(
        modifier = modifier
            .padding(
                end = dimensionResource(DimenIds.play_top_bar_tips_padding_end)
            )
            .size(
                height = dimensionResource(DimenIds.play_top_bar_item_size),
                width = dimensionResource(DimenIds.play_top_bar_tips_width)
            )
            .graphicsLayer {
                scaleX = scale.floatValue
                scaleY = scale.floatValue
            }
    ) {
        ResourceImage(
            resources.icons.tipsIcon,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .size(
                    dimensionResource(DimenIds.play_top_bar_item_size),
                ),
            contentScale = ContentScale.Crop,
        )
        // A positive count shows a number badge, while zero or a negative count shows tipsAdIcon
        // in the same top-start spot instead.
        if (count > 0) {
            // The badge is at least the min-width resource wide and grows for longer text such as
            // 99+; its fill is tipColor converted to ULong and used as the packed colour value.
            Box(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(
                        start = dimensionResource(DimenIds.play_top_bar_tips_num_padding_start)
                    )
                    .height(
                        dimensionResource(DimenIds.play_top_bar_tips_num_height)
                    )
                    .widthIn(
                        min = dimensionResource(DimenIds.play_top_bar_tips_num_min_width)
                    )
                    .background(
                        color = Color(resources.colors.tipColor.toULong()),
                        shape = RoundedCornerShape(
                            dimensionResource(DimenIds.play_top_bar_tips_num_round)
                        ),
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // The transition is keyed on the shown string, so a count going from 150 to 200
                // keeps 99+ and does not animate.
                AnimatedContent(
                    // Int.MAX_VALUE is shown as infinity, other counts are capped at 99+.
                    targetState = if (count == Int.MAX_VALUE) {
                        "\u221E"
                    } else if (count > 99) {
                        "99+"
                    } else {
                        // A count from 1 to 99 is shown as is, so 42 becomes "42".
                        count.toString()
                    },
                    label = "",
                ) { target ->
                    TopBarCounter(
                        resources,
                        target,
                    )
                }
            }
        } else {
            ResourceImage(
                resources.icons.tipsAdIcon,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(
                        start = dimensionResource(DimenIds.play_top_bar_tips_num_padding_start)
                    )
                    .size(
                        dimensionResource(DimenIds.play_top_bar_item_tips_ad_size),
                    ),
                contentScale = ContentScale.Crop,
            )
        }
    }
}

/**
 * Apart from the border reset and the exit animation, every argument is forwarded unchanged to
 * TopBarContent, with tipsCount passed as menuIndex.
 */
@Composable
fun drawPlayOverlay(
    modifier: Modifier,
    playState: DragController,
    isFinished: State<Boolean>,
    viewerState: MutableState<Boolean>,
    borderState: MutableState<Boolean>,
    borderVisible: Boolean,
    themeState: MutableState<Boolean>,
    tipsCount: Int,
    tipsAnim: State<Boolean>,
    onBackClick: () -> Unit,
    onClearClick: () -> Unit,
    onBorderClick: (Boolean) -> Unit,
    onTipsClick: () -> Unit,
    tipsCenter: (Offset) -> Unit,
) {
    // Only the raw Dp value is passed on as barOffset, so TopBarContent receives a plain float in
    // dp units.
    val margin = dimensionResource(DimenIds.play_piece_drag_top_limit_padding)
    val resources = LocalGridStateHolder.current
    // This remembered Offset state starts at Offset.Zero, survives recomposition and is handed on
    // as menuExpanded.
    val topBarHeight = remember {
        mutableStateOf<Offset>(Offset.Zero)
    }
    // Without a border option the border toggle is switched off.
    if (!borderVisible) {
        // This write runs during composition on every pass where borderVisible is false, so
        // borderState cannot stay true while the option is hidden, even if a caller sets it.
        borderState.value = false
    }
    // The bar stays while isFinished is false and leaves with exitAnimation(500) once it turns
    // true.
    AnimatedVisibility(
        visible = !isFinished.value,
        exit = exitAnimation(500),
    ) {
        // TopBarContent returns a lambda that is invoked at once with this AnimatedVisibilityScope
        // as its receiver.
        TopBarContent(
            modifier = modifier,
            barOffset = margin.value,
            layoutState = playState,
            theme = resources,
            onLeadingClick = onBackClick,
            onActionClick = onClearClick,
            toggleState = borderState,
            toggleEnabled = borderVisible,
            onToggle = onBorderClick,
            buttonState = viewerState,
            indicatorState = themeState,
            onMenuClick = onTipsClick,
            onMenuItemSelected = tipsCenter,
            menuIndex = tipsCount,
            menuState = tipsAnim,
            menuExpanded = topBarHeight
        )(this)
    }
}
