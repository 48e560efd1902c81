package app.debug2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A debug-panel piece that takes only a Modifier; PlayViewModelFactory restarts its Content.
 * Nothing in the tree shows what it draws, so it draws nothing.
 */
object BannerEvents {
    @JvmStatic
    @Composable
    fun Content(modifier: Modifier) {
    }
}
