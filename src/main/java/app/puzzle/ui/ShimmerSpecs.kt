/*
 * Defines two shimmer themes: topTipShimmer, which PuzzleInfoBar provides around the detail
 * content, and doubleTipShimmer.
 */
package app.puzzle.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.repeatable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.unit.dp
// The shimmer library's theme: spec, blend mode, rotation, colours, stops, width.
import com.valentinilk.shimmer.ShimmerTheme as ShimmerStyle

/**
 * Plays twice; each pass waits 500 ms and then sweeps for 800 ms, 2.6 s in all, blending a faint
 * white band at a 0.25 peak.
 */
val topTipShimmer = ShimmerStyle(
    repeatable(
        2,
        TweenSpec<Float>(800, 500, LinearEasing),
    ),
    BlendMode.Hardlight,
    25f,
    listOf(
        Color.White.copy(alpha = 0.0f),
        Color.White.copy(alpha = 0.25f),
        Color.White.copy(alpha = 0.0f),
    ),
    null,
    400.dp,
)

/**
 * A single 400 ms sweep with no delay and a brighter 0.4 peak; SrcAtop draws the band only where
 * content is already drawn.
 */
val doubleTipShimmer = ShimmerStyle(
    TweenSpec<Float>(400, 0, LinearEasing),
    BlendMode.SrcAtop,
    25f,
    listOf(
        Color.White.copy(alpha = 0.0f),
        Color.White.copy(alpha = 0.4f),
        Color.White.copy(alpha = 0.0f),
    ),
    null,
    400.dp,
)
