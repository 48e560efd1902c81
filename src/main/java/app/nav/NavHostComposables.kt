/*
 * Hosts the navigation graph in Compose and, beside it, collects an optional flow that drives
 * navigation through the controller. AppNavHost reads the current Activity from the composition
 * context, starts a coroutine that hands the flow to CollectNavigationEffect, then passes the
 * graph and transitions to NavHost.
 */
package app.nav

import android.app.Activity
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import kotlinx.coroutines.flow.Flow

@Composable
fun AppNavHost(
    modifier: Modifier = Modifier, alignment: Alignment = Alignment.Center, controller: NavHostController, startDestination: String, enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition, exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition, popEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = enterTransition, popExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = exitTransition, flow: Flow<Any?>?, builder: NavGraphBuilder.() -> Unit
) {
    // A context that is not an Activity gives null here instead of throwing.
    val activity = LocalContext.current as? Activity
    // Keyed on all three inputs, so a new activity, controller or flow cancels the running
    // collection and starts a fresh one; a null flow collects nothing.
    LaunchedEffect(activity, controller, flow) {
        CollectNavigationEffect(
            flow,
            activity,
            controller
        )
    }
    // Pop transitions fall back to the enter and exit ones when not given.
    NavHost(
        controller,
        startDestination,
        modifier,
        alignment,
        null,
        enterTransition,
        exitTransition,
        popEnterTransition,
        popExitTransition,
        null,
        builder
    )
}
