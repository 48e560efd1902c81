/*
 * Runs a delayed flash effect. After 500 ms it sets the visibility flag to true and calls
 * animateFloat from 1.0 to 0.0 with 1200, passing LayerLambda and FloatStateSetter over the same
 * alpha state. Once animateFloat returns, it sends the ShineSound intent to the view model held in
 * onAnimationFinished.
 */
package app.puzzle.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.jigsaw.ui.animateFloat
import app.state.ShineSound
import app.jigsaw.detail.PictureGameViewModel
import app.jigsaw.ui.FloatStateSetter
import app.jigsaw.ui.LayerLambda
import kotlinx.coroutines.delay

internal class FlashAnimationLambda(
    private val visibleState: MutableState<Boolean>,
    private val onAnimationFinished: PictureGameViewModel,
    private val alphaState: MutableFloatState
) {
    suspend operator fun invoke() {
        delay(500L)
        visibleState.value = true
        animateFloat(
            1.0f,
            0.0f,
            1200,
            onFinish = { FloatStateSetter(alphaState, 1).invoke() },
            callback = LayerLambda(alphaState, 5)
        )
        // Sent only after animateFloat returns, so the sound follows the animation call instead of
        // starting with it.
        onAnimationFinished.handleIntent(ShineSound.INSTANCE)
    }
}
