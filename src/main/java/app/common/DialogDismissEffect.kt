package app.common

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavHostController
import app.host.LaunchRoute
import app.host.MainRoute
import app.host.SettingRoute
import app.host.SharedTransitionLayoutLambda
import app.state.UiState

/**
 * The app's screens under the root box's overlays: a Scaffold whose content is the nav host in its
 * shared-transition layout (SharedTransitionLayoutLambda), starting on the launch route. Once the
 * start-up load has ended ([ready]), the launch route is replaced by home. A settings request
 * (UiState.showSettingScreen) opens the settings screen.
 */
@Composable
fun DialogDismissEffect(ready: Boolean, navControllerProvider: () -> NavHostController) {
    val navController = navControllerProvider()
    Scaffold(contentWindowInsets = WindowInsets(0, 0, 0, 0), containerColor = Color.Transparent) { padding ->
        SharedTransitionLayoutLambda(navController, 1).invoke(padding, currentComposer, 0)
    }
    // Saved with the nav host's back stack, so a recreated activity does not leave the launch route again.
    val leftLaunch = rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(ready) {
        if (ready && !leftLaunch.value) {
            leftLaunch.value = true
            navController.navigate(MainRoute.route) {
                popUpTo(LaunchRoute.route) { inclusive = true }
                launchSingleTop = true
            }
        }
    }
    val showSettings = UiState.instance.showSettingScreen
    LaunchedEffect(showSettings.value) {
        if (showSettings.value) {
            showSettings.setFalse()
            navController.navigate(SettingRoute.instance.route)
        }
    }
}
