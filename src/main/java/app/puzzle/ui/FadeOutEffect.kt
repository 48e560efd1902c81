/*
 * Suspends until the fade completes, passing each animation frame's value to a LayerLambda built
 * over the given state.
 */
package app.puzzle.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import app.jigsaw.ui.LayerLambda

// Animates from 1f to 0f over 500 ms.
suspend fun FadeOutEffect(state: MutableFloatState) {
    val onUpdate = LayerLambda(state, 4)
    animate(1f, 0f, animationSpec = tween(500)) { value, _ -> onUpdate(value) }
}
