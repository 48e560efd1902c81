@file:JvmName("IndicatorShape")

package indicator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/**
 * The content-only slot of an indicator (restarted by app.ui.compose.ComposableSlotLambda): runs
 * content in place, with no wrapping layout.
 */
@Composable
fun Content(content: @Composable () -> Unit) {
    content()
}

/**
 * The indicator's content (restarted by app.jigsaw.action.ComposableCallback): shown while
 * [visible] holds true, and left out of the composition otherwise.
 */
@Composable
fun IndicatorContent(visible: State<Boolean>, content: @Composable () -> Unit) {
    if (visible.value) {
        content()
    }
}
