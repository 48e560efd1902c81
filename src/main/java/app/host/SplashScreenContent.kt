/*
 * Composes the splash screen: it binds to the activity-scoped MainViewModel, derives from
 * readyFlow whether the result is ready, and keeps the splash ad showing while it is not.
 * SplashNavigation starts the startup sequence once and connects navigation and deep-link
 * observers to the same NavController that the themed NavHostContent uses.
 */
package app.host

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import ads.SplashAdController
import app.coroutines.DeepLinkHandler
import jigsaw.startup.NavEffects
import app.resources.DimenIds
import theme.AppTheme
import app.window.WindowUtils

@Composable
fun Splash() {
    // Scoping to the activity shares this view model with other composables in the same activity;
    // the cast throws if the context is not a ComponentActivity.
    val viewModel: MainViewModel = viewModel(viewModelStoreOwner = LocalContext.current as ComponentActivity)
    val navController = rememberNavController()

    val readyState = viewModel.readyFlow.collectAsStateWithLifecycle()
    val hasResult by remember { derivedStateOf { readyState.value } }
    val shouldPersistAd = remember { derivedStateOf { !readyState.value } }

    // Scales a dimension resource by the font scale and truncates the result to Int; for example,
    // 40 dp at scale 1.5 gives 60.
    val supportMetrics = WindowUtils.fontScale.let { s ->
        val baseSize = dimensionResource(DimenIds.coins_explode_icon_big_size)
        (baseSize.value * s).toInt()
    }

    SplashNavigation(viewModel, navController, shouldPersistAd)

    AppTheme {
        NavHostContent(supportMetrics, hasResult, shouldPersistAd, navController)
    }
}

@Composable
fun SplashNavigation(
    viewModel: MainViewModel,
    navController: NavHostController,
    shouldPersistAd: State<Boolean>
) {
    LaunchedEffect(Unit) {
        StartupSequenceAction(viewModel)
    }
    if (shouldPersistAd.value) {
        SideEffect {
            SplashAdController.keepShowing()
        }
    }

    NavEffects.ObserveNavigation(navController)
    DeepLinkHandler.DeepLinkNavigation(navController)
}
