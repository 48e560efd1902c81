/*
 * Builds a vertically scrollable container with two slots, before and after, laid out by
 * BoxMeasurePolicy. One CollectionPagerDefinition supplies the scrollable state and the nested
 * scroll connection, and through OverlayAction it also supplies the container's offset. Each
 * placement pass writes maxValue back into that same state. rememberNestedHeaderState saves the
 * state's current value and maxValue so that both survive recreation.
 */
package app.ui.box

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.IntOffset
import app.ui.offset.OverlayAction

@Composable
fun scrollBox(
    modifier: Modifier,
    state: CollectionPagerDefinition,
    beforeLine: Int?,
    afterLine: Int? = null,
    before: @Composable () -> Unit = {},
    after: @Composable () -> Unit
) {
    val orientation = Orientation.Vertical

    val scrollModifier = modifier
        .scrollable(
            state = state.scrollableState,
            orientation = orientation,
            enabled = true,
            reverseDirection = true,
        ).nestedScroll(connection = state.nestedScrollConnection)

    // This is keyed on state, so a new OverlayAction is built only when a different state object
    // is passed in.
    val offsetLambda = remember(state) { OverlayAction(state, 20) }
    // The offset is recomputed from the lambda's result on each evaluation, and that result must
    // be an IntOffset for the cast to succeed.
    val containerModifier = scrollModifier.offset { offsetLambda(this) as IntOffset }

    Box(
        modifier = containerModifier,
        contentAlignment = Alignment.Center
    ) {
        // The children are emitted in this order so that before becomes measurables[0] and after
        // becomes measurables[1] in PlacementLambda.
        Layout(
            content = {
                Box(contentAlignment = Alignment.Center) {
                    before()
                }

                Box(contentAlignment = Alignment.Center) {
                    after()
                }
            },
            modifier = Modifier,
            measurePolicy = remember(beforeLine, afterLine, state) {
                BoxMeasurePolicy(
                    beforeLine,
                    afterLine,
                    state
                )
            }
        )
    }
}

/** The collapsing header's scroll state (value, maxValue), kept across recreation. */
@Composable
fun rememberNestedHeaderState(): CollectionPagerDefinition = rememberSaveable(
    saver = listSaver(
        save = { listOf(it.currentValue(), it.maxValue) },
        restore = { CollectionPagerDefinition(it[0], it[1]) }
    )
) { CollectionPagerDefinition(0, 0) }
