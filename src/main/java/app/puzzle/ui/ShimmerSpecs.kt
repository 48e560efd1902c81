package app.puzzle.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.repeatable
import androidx.compose.ui.graphics.Color
import app.shimmer.ShimmerStyle

/**
 * Two runs of an 800 ms tween, each after a 500 ms delay.
 */
val topTipShimmer = ShimmerStyle(
    repeatable(
        2,
        TweenSpec<Float>(800, 500, LinearEasing),
    ),
    20,
    25f,
    listOf(
        Color.White.copy(alpha = 0.0f),
        Color.White.copy(alpha = 0.25f),
        Color.White.copy(alpha = 0.0f),
    ),
    null,
    400f,
)

/**
 * One 400 ms tween with no delay.
 */
val doubleTipShimmer = ShimmerStyle(
    TweenSpec<Float>(400, 0, LinearEasing),
    9,
    25f,
    listOf(
        Color.White.copy(alpha = 0.0f),
        Color.White.copy(alpha = 0.4f),
        Color.White.copy(alpha = 0.0f),
    ),
    null,
    400f,
)
