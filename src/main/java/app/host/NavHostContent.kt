package app.host

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.navigation.NavHostController
import app.coins.CoinScreen
import app.common.DialogDismissEffect
import app.debug2.DebugOverlayView
import app.home.events.UiState
import splash.showSplash

@Composable
fun NavHostContent(
    phase: Int,
    uiState: Boolean,
    menuNavAnim: State<Boolean>,
    navController: NavHostController,
) {
    // Children draw in order, so later ones sit on top: the debug overlay above the splash, the
    // splash above the coin screen.
    Box(
        modifier = Modifier.fillMaxSize().onGloballyPositioned { coordinates -> onRootPositioned(phase, coordinates) }
    ) {

        DialogDismissEffect(uiState) { navController }

        CoinScreen()

        showSplash(menuNavAnim)

        DebugOverlayView(null)

    }
}
