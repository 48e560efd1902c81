package app.puzzle.ui

import androidx.compose.runtime.MutableFloatState
import app.image.fetch.ImageLoaderHolder
import app.jigsaw.ui.LayerLambda

// Animates from 1f to 0f over 500 ms.
suspend fun FadeOutEffect(state: MutableFloatState) {
    ImageLoaderHolder.CategoryIds.animateValue(1f, 0f, 500, onUpdate = LayerLambda(state, 4))
}
