package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.jigsaw.detail.PictureGameViewModel

/**
 * A play-screen layer (GameScreenContent calls it with kind 4) over two flags and the view model.
 * Nothing shows what it draws, so it draws nothing.
 */
fun ComposeLambda(
    first: MutableState<Boolean>,
    second: MutableState<Boolean>,
    viewModel: PictureGameViewModel,
    kind: Int
): @Composable () -> Unit = {
}
