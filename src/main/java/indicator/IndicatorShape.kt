@file:JvmName("IndicatorShape")

package indicator

import androidx.compose.runtime.Composable

/**
 * The content-only slot of an indicator (restarted by app.ui.compose.ComposableSlotLambda): runs
 * content in place, with no wrapping layout.
 */
@Composable
fun Content(content: @Composable () -> Unit) {
    content()
}
