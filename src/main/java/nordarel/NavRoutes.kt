/*
 * Registers composable destinations with preset transitions. composableRoute takes enter, exit and
 * pop-enter from AnimationTransitions kinds 0 to 2, and pop-exit from kind 3 unless the caller
 * passes one. Each instance is cast to the lambda-with-receiver type that navigation expects,
 * which works because a Function1 receives the receiver as its only argument.
 * composableRouteWithLinks instead accepts navigation arguments and fills all four slots from
 * StateMapper.
 */
package nordarel

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import app.ui.compose.StateMapper

/**
 * The default pop exit reads durationMillis, so a custom duration reaches it too. Its receiver
 * type uses a star projection, which a NavBackStackEntry scope still satisfies.
 */
fun NavGraphBuilder.composableRoute(
    route: String,
    durationMillis: Int = 500,
    popExitTransition:(AnimatedContentTransitionScope<*>.() -> ExitTransition) ?=AnimationTransitions(durationMillis,3) as (AnimatedContentTransitionScope<*>.() -> ExitTransition),
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
) {
    // The casts are unchecked beyond Function1, so a kind outside 0 to 3 would only fail when its
    // result is used as a transition.
    composable(
        route = route,
        enterTransition =AnimationTransitions(durationMillis,0) as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition),
        exitTransition = AnimationTransitions(durationMillis,1) as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition),
        popEnterTransition = AnimationTransitions(durationMillis,2) as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition),
        popExitTransition = popExitTransition,
        content = content)
}

/**
 * Unlike composableRoute, this offers no duration or pop-exit override, only route arguments.
 */
fun NavGraphBuilder.composableRouteWithLinks(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
) {
    // These transitions come from StateMapper, not AnimationTransitions, so no durationMillis
    // applies here. Each kind goes to the slot of the transition type it returns (9 scaleIn,
    // 8 exitResult, 11 enterResult, 10 scaleOut); the casts hold as in composableRoute.
    composable(
        route = route,
        arguments = arguments,
        enterTransition = StateMapper(9) as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition),
        exitTransition = StateMapper(8) as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition),
        popEnterTransition = StateMapper(11) as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition),
        popExitTransition = StateMapper(10) as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition),
        content = content)
}
