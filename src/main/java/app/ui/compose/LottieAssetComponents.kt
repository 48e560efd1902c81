/*
 * Plays a Lottie animation loaded from an app asset and calls back once playback has reached its
 * end. The composition is loaded by asset name and advanced by animateLottieCompositionAsState. It
 * is then drawn with LottieAnimation, which reads progress from that same state.
 */
@file:JvmName("LottieAssetComponents")
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
@JvmName("LottieAnimation")
fun LottieAssetAnimation(
    modifier: Modifier,
    assetName: String,
    contentDescription: String? = null,
    iterations: Int = 1,
    onAnimationEnd: () -> Unit,
) {
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset(assetName))
    // The clip spec stays null, so the whole composition plays from start to end.
    val clipSpec by remember { mutableStateOf<LottieClipSpec?>(null) }
    // Remembered without a key, so only the first iterations value is used; later arguments do not
    // restart the count.
    val localIterations by remember { mutableIntStateOf(iterations) }
    val animationState = animateLottieCompositionAsState(
        composition = composition,
        clipSpec = clipSpec,
        iterations = localIterations,
    )
    // Progress is passed as a lambda, so the state is read when drawing rather than during
    // composition.
    LottieAnimation(
        composition = animationState.composition,
        progress = { animationState.progress },
        modifier = modifier,
    )
    // Checked on each composition: the callback runs only when progress has reached the end while
    // the state still reports playing.
    if (animationState.isAtEnd && animationState.isPlaying) {
        onAnimationEnd()
    }
}
