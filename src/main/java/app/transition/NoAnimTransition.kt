package app.transition

import androidx.compose.animation.EnterTransition

/** The enter transition of a screen that appears at once. */
fun noAnimTransition(): EnterTransition = EnterTransition.None
