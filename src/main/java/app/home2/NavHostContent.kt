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

import dispatch.MainContext
import flows.FlowOps
import kotlinx.coroutines.Dispatchers
import app.nav.NavHostComposables
import nav.RouteOptions
import ui.IndexedAction
import ui.IndexedFunction

/**
 * NavHost 具体内容生成。
 */
internal object NavHostContent {

    fun navHostContent(
        navController: NavHostController
    ): @Composable (PaddingValues) -> Unit {
        // The scaffold padding is ignored, so the NavHost fills the whole size.
        return { _ ->
            val homeRoute = BoundsCallback.route
            // Remembered so that AppNavHost gets the same callback instances on every
            // recomposition.
            val onToggleCollectionsPage = remember { IndexedFunction(18) }
            val onTogglePuzzlePage = remember { IndexedFunction(19) }
            // The channel must exist before it is read. Without it, eventStream is null and
            // AppNavHost gets no navigation events.
            RouteNavigator.ensureChannel()
            val channel = RouteNavigator.channel
            val eventStream = if (channel != null) {
                // Commands sent through RouteNavigator reach the NavHost as a flow shared on the
                // main context.
                val flow = FlowOps.fromChannel(channel)
                // Created and read without using the values
                RouteOptions()
                Dispatchers.Default
                FlowOps.share(flow, MainContext.instance)
            } else {
                null
            }
            val builder = remember { IndexedFunction(20) }
            NavHostComposables.AppNavHost(
                modifier = Modifier.fillMaxSize(),
                navController = navController,
                homeRoute = homeRoute,
                onToggleCollectionsPage = onToggleCollectionsPage,
                onTogglePuzzlePage = onTogglePuzzlePage,
                eventStream = eventStream,
                builder = builder
            )

            // Null when the context is not an Activity; the back handler is then disabled.
            val activity = LocalContext.current as? Activity
            val onBack = remember(activity) { IndexedAction(activity, 11) }
            BackHandler(activity != null, onBack)
        }
    }
}
