/*
 * Builds a full-size root layer whose global position is passed to AnimationTransitions with the
 * phase and 6. It then stacks the dialog effect, coin screen, splash and debug overlay, and later
 * Box children draw above earlier ones.
 */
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
import nordarel.AnimationTransitions

@Composable
fun NavHostContent(
    phase: Int,
    uiState: Boolean,
    menuNavAnim: State<Boolean>,
    navController: NavHostController,
) {
    Box(
        modifier = Modifier.fillMaxSize().onGloballyPositioned { coordinates -> AnimationTransitions(phase, 6).invoke(coordinates) }
    ) {

        DialogDismissEffect(uiState) { navController }

        CoinScreen()

        showSplash(menuNavAnim)

        DebugOverlayView(null)

    }
}
