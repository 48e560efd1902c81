/*
 * Registers a route whose exit, pop-enter and pop-exit transitions are all fixed to none. Only the
 * forward enter transition can be replaced, and it defaults to none.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/** A destination that shows and leaves without animation, unless the caller gives an enter transition. */
fun NavGraphBuilder.composableNoAnim(
    route: String,
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition) = { EnterTransition.None },
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
) {
    // popEnterTransition is set on its own, so returning to this screen never animates, even when
    // a custom enter transition is passed.
    composable(
        route = route,
        enterTransition = enterTransition,
        exitTransition = { ExitTransition.None },
        popEnterTransition = { EnterTransition.None },
        popExitTransition = { ExitTransition.None },
        content = content
    )
}
