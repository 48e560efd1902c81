/*
 * Builds the scaffold content lambda that hosts the navigation graph, starting at FirstPage.route.
 * The enter transition, exit transition and graph builder are remembered StateMapper instances
 * cast to the function types AppNavHost expects. Navigation commands arrive as a flow read from
 * RouteNavigator's channel. A back handler tied to the hosting Activity is installed after the
 * host.
 */
package app.home2

import android.app.Activity

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.receiveAsFlow
import app.nav.AppNavHost
import app.navigation.pages.FirstPage
import app.ui.compose.ActionDispatcher
import app.ui.compose.StateMapper

/**
 * NavHost 具体内容生成。
 */
internal object NavHostContent {

    fun navHostContent(
        navController: NavHostController
    ): @Composable (PaddingValues) -> Unit {
        return { _ ->
            val homeRoute = FirstPage.route
            // remember keeps the same instances across recompositions, so AppNavHost is not handed
            // new transition or builder objects each time.
            val onToggleCollectionsPage = remember { StateMapper(18) }
            val onTogglePuzzlePage = remember { StateMapper(19) }
            // Called before array is read. If array is still null afterwards, the host gets a null
            // flow and receives no navigation commands.
            RouteNavigator.ensureChannel()
            val channel = RouteNavigator.array
            // receiveAsFlow hands each sent command to only one collector, and
            // flowOn(Dispatchers.Main) runs the receiving side on the main thread.
            val eventStream = if (channel != null) {
                @Suppress("UNCHECKED_CAST")
                val flow = (channel as Channel<Any?>).receiveAsFlow()
                flow.flowOn(Dispatchers.Main)
            } else {
                null
            }
            val builder = remember { StateMapper(20) }
            @Suppress("UNCHECKED_CAST")
            AppNavHost(
                modifier = Modifier.fillMaxSize(),
                controller = navController,
                startDestination = homeRoute,
                enterTransition = onToggleCollectionsPage as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
                exitTransition = onTogglePuzzlePage as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
                flow = eventStream,
                builder = builder as NavGraphBuilder.() -> Unit
            )

            val activity = LocalContext.current as? Activity
            // The dispatcher is rebuilt only when the activity changes. The handler is enabled
            // only when LocalContext is an Activity; with any other context, back presses get the
            // default handling.
            val onBack = remember(activity) { ActionDispatcher(activity, 11) }
            BackHandler(activity != null, onBack::invoke)
        }
    }
}
