/*
 * Hosts the home screen: it gets activity-scoped view models, starts a route collector once, and
 * lays out a Scaffold whose bottom bar and navigation host share one NavController.
 */
package app.home2

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.rememberNavController
import app.host.MainViewModel
import app.coins.PuzzleDetailViewModel

@Composable
fun HomeScreen() {
    // The cast requires a ComponentActivity host, which then owns both view models, so other code
    // using this activity gets the same instances.
    val activity: ComponentActivity = LocalContext.current as ComponentActivity
    val mainViewModel = viewModel<MainViewModel>(activity)
    val navController = rememberNavController()
    val puzzleDetailViewModel = viewModel<PuzzleDetailViewModel>(activity)

    // Runs once on first composition
    LaunchedEffect(Unit) {
        // The effect's coroutine scope is passed in, so that work is cancelled when HomeScreen
        // leaves composition.
        RouteFlowCollector(mainViewModel, puzzleDetailViewModel).invoke(this)
    }

    Box(modifier = Modifier) {
        Scaffold(
            contentWindowInsets = WindowInsets(0, 0, 0, 0),
            containerColor = Color.Transparent,
            contentColor = Color.Transparent,
            bottomBar = { HomeBottomBar(nav = navController) }) {
            // navHostContent returns a function that is called right away with the Scaffold's
            // content padding.
            padding -> NavHostContent.navHostContent(navController)(padding)
        }
    }
}
