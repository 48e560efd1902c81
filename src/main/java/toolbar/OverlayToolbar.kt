package toolbar

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.jigsaw.detail.PictureGameViewModel

/**
 * The toolbar layer above the board: it hosts the snackbars of the state's host once there is one.
 * Nothing shows what it draws from the view model.
 */
@Composable
fun OverlayToolbar(state: State<SnackbarHostState?>, viewModel: PictureGameViewModel) {
    state.value?.let { SnackbarHost(it) }
}
