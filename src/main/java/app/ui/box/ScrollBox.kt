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
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import app.loadstate.NavLambda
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

    // Remembered per state, so recomposition keeps the same offset lambda: the content moves up
    // by the header scroll (value, 0 down to maxValue).
    @Suppress("UNCHECKED_CAST")
    val offsetLambda = remember(state) { OverlayAction(state, 20) as Density.() -> IntOffset }
    val containerModifier = scrollModifier.offset(offsetLambda)

    Box(
        modifier = containerModifier,
        contentAlignment = Alignment.Center
    ) {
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

/**
 * The collapsing header's scroll state (value, maxValue), kept across recreation as a two-entry
 * list that NavLambda(16) turns back into the state.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun rememberNestedHeaderState(): CollectionPagerDefinition = rememberSaveable(
    saver = listSaver(
        save = { listOf(it.value.intValue, it.maxValue) },
        restore = NavLambda(16) as (List<Int>) -> CollectionPagerDefinition?
    )
) { CollectionPagerDefinition(0, 0) }
