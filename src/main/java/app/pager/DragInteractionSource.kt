package app.pager

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource

import app.banner.DragInteractionChange

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Only drag interactions go anywhere, to dragInteractionChange. Collectors of interactions never
 * receive anything.
 */
public class DragInteractionSource(
    public val dragInteractionChange: DragInteractionChange,
) : MutableInteractionSource {

    // Interactions are not kept; every read gets an empty flow
    public override val interactions: Flow<Interaction>
        get() = flowOf()


    /**
     * Always reports success, and non-drag interactions are dropped without notice.
     */
    public override fun tryEmit(interaction: Interaction): Boolean {

        if (interaction is DragInteraction) {
            dragInteractionChange.invoke(interaction)
        }
        return true
    }

    /**
     * Emit an [Interaction] to this [MutableInteractionSource].
     * Only [DragInteraction]s are passed on to [dragInteractionChange].
     *
     * @param interaction the [Interaction] to emit
     */
    public override suspend fun emit(interaction: Interaction) {

        // Calls the callback directly without suspending or buffering.
        if (interaction is DragInteraction) {
            dragInteractionChange.invoke(interaction)
        }
    }

}
