/*
 * Draws a jigsaw detail inside a full-size box. The box's graphics layer is driven by a float
 * state through StateLayerBlock, and a shimmer is added while a boolean state is true. ic2ljr4
 * gets the chosen modifier, the detail and false.
 */
package app.puzzle.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import app.puzzle.graphics.StateLayerBlock
import com.renleria.puzzle.data.model.JigsawDetail
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.idq2.ic2ljr4
import com.valentinilk.shimmer.shimmer

internal class JigsawDetailContent(
    private val graphicsState: State<Float>,
    private val shimmerState: State<Boolean>,
    private val detail: JigsawDetail
) {
    @Composable
    operator fun invoke() {
        // remember keyed on graphicsState keeps one layer block across recompositions, so
        // graphicsLayer is not handed a new block on every pass.
        val modifier = Modifier
            .fillMaxSize()
            .graphicsLayer(remember(graphicsState) { StateLayerBlock(graphicsState, 4) })

        Box(
            modifier = modifier
        ) {
            // Reading shimmerState.value here recomposes only the box content when the flag flips,
            // which adds or removes the shimmer.
            val modifier2 = if (shimmerState.value) Modifier.shimmer() else Modifier
            ic2ljr4(modifier2, detail, false)
        }
    }
}
