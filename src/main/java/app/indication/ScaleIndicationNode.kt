/*
 * Draws its content scaled about its centre, shrinking toward pressedScale while pressed and
 * growing back to full size on release or cancel. onAttach collects the interaction source in the
 * node's coroutine scope. Each press launches a shrink and keeps its Job. Each release or cancel
 * launches a reset that waits on that Job before animating back to 1.
 */
package app.indication

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class ScaleIndicationNode(
    private val interactionSource: InteractionSource,
    private val pressedScale: Float
) : Modifier.Node(), DrawModifierNode {

    private val scaleAnimatable = Animatable(1F)

    private var pressInteraction: Job? = null
    private var previousPressInteraction: Job? = null

    override fun onAttach() {
        coroutineScope.launch {
            interactionSource.interactions.collectLatest { interaction ->
                when (interaction) {
                    is PressInteraction.Press ->
                        pressInteraction = coroutineScope.launch { animatePressScale() }
                    is PressInteraction.Release, is PressInteraction.Cancel ->
                        previousPressInteraction = coroutineScope.launch { resetPressScale() }
                }
            }
        }
    }

    private suspend inline fun animatePressScale() {
        // Snapping to 1 first restarts the shrink from full size even when a reset animation is
        // still running.
        scaleAnimatable.snapTo(1F)
        scaleAnimatable.animateTo(
            pressedScale
        )
    }

    // Lets a running press animation finish before scaling back up.
    private suspend inline fun resetPressScale() {
        pressInteraction?.join()
        scaleAnimatable.animateTo(1F)
    }

    override fun ContentDrawScope.draw() {
        val scale = scaleAnimatable.value
        val pivot = center
        val previousSize = drawContext.size
        // The save, and the restore in finally, keep the scale from carrying over to later drawing
        // even if drawContent throws.
        drawContext.canvas.save()
        try {
            drawContext.transform.scale(scale, scale, pivot)
            drawContent()
        } finally {
            drawContext.canvas.restore()
            drawContext.size = previousSize
        }
    }

}
