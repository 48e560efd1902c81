package components

import androidx.compose.runtime.Composable

/**
 * One layer of an overlay Box (CoinScreen): its content gets a composable scope of its own, so a
 * state read inside one layer recomposes that layer alone.
 */
@Composable
fun ContentLayer(content: @Composable () -> Unit) {
    content()
}
