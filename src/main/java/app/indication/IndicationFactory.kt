/*
 * Supplies scale-on-press indication nodes from two shared instances, PressFactory shrinking to
 * 0.8 and HoverFactory to 0.9.
 */
package app.indication

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.node.DelegatableNode

class IndicationFactory private constructor(
    private val pressedScale: Float
) : IndicationNodeFactory {

    override fun create(
        interactionSource: InteractionSource
    ): DelegatableNode = ScaleIndicationNode(
        interactionSource,
        pressedScale
    )

    /**
     * Equality is identity against the companion instance picked by scale, so any scale other than
     * 0.8 is compared with HoverFactory. hashCode makes the same split.
     */
    override fun equals(other: Any?): Boolean = other === when (pressedScale) {
        0.8F -> PressFactory
        else -> HoverFactory
    }

    override fun hashCode(): Int = when (pressedScale) {
        0.8F -> 100
        else -> 200
    }

    companion object {
        val PressFactory = IndicationFactory(pressedScale = .8F)
        val HoverFactory = IndicationFactory(pressedScale = .9F)
    }

}
