/*
 * Runs a staged exit animation. The pulse animatable first rises to 1 and holds, so about one
 * second passes before anything else moves. Then visibleState is cleared and four child coroutines
 * start in parallel: a progress animation reusing the pulse value between startScale and endScale,
 * a fade on the first animatable, and two offset animations. Both offset animations share
 * onFinished and contentVisibleState.
 */
package app.puzzle.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import app.ui.compose.PreloadState as TapCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PulseAnimationEffect(
    val pulseAnimatable: Animatable<Float, AnimationVector1D>,
    val visibleState: MutableState<Boolean>,
    val startScale: Float,
    val endScale: Float,
    val firstAnimatable: Animatable<Float, AnimationVector1D>,
    val secondAnimatable: Animatable<Float, *>,
    val onFinished: () -> Unit,
    val contentVisibleState: MutableState<Boolean>,
    val thirdAnimatable: Animatable<Float, *>,
    val tapCallback: TapCallback
) {

    /**
     * The launches are children of the receiver scope, so run returns once stage one ends and all
     * four jobs have started, without waiting for them.
     */
    suspend fun CoroutineScope.run() {
        // ── 1. Pulse to full scale, then wait ────────────────
        pulseAnimatable.animateTo(
            targetValue = 1f,
            animationSpec = tween(
                durationMillis = 350,
                easing = LinearOutSlowInEasing,
            ),
        )
        // Combined with the 350 ms tween, stage two begins 1000 ms after run starts.
        delay(650L)

        // ── 2. Launch parallel exit animations ───────────────
        visibleState.value = false

        // This reuses pulseAnimatable, which is only safe to animate again because the earlier
        // animateTo has already completed.
        launch(block = animateProgress(pulseAnimatable, startScale, endScale))

        launch {
            FadeOutAnimation(firstAnimatable)
        }

        launch {
            AnimateOffsetCoroutine(
                secondAnimatable, onFinished, contentVisibleState
            )
        }

        launch {
            AnimateOffsetAndReset(
                thirdAnimatable, onFinished,
                contentVisibleState,
                tapCallback
            )
        }
    }
}
