/*
 * Packs many unrelated one-argument callbacks into one function class, and the number given to the
 * constructor picks the branch each call runs. Every branch casts the untyped argument to the type
 * it expects. It then wraps the argument, copies a state object with one field changed, sets up a
 * navigation argument or graph, or runs a side effect and returns Unit. The graph-building branch
 * creates another instance of this class to supply the completion screen's enter transition.
 */
package app.loadstate

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.DisposableEffectScope
import androidx.navigation.NavBackStackEntry
import app.daily2.onDetailClicked
import app.host.BrowserRoute
import app.host.BrowserRouteRoute
import app.host.CollectionDetailRoute
import app.host.CompleteRoute
import app.host.DebugRoute
import app.host.DebugRouteRoute
import app.host.LaunchRoute
import app.host.MainRoute
import app.host.MainRouteRoute
import app.host.PlayRoute
import app.host.PlayRouteRoute
import app.host.SelectScreenRoute
import app.host.SelectScreenRouteRoute
import app.host.SettingRoute
import app.host.SettingRouteRoute
import app.log.logDebug
import app.navigation.composableNoAnim
import nordarel.composableRouteWithLinks
import app.state.PlayUiState
import app.state.PlayStatus
import app.transition.noAnimTransition

/** Several small lambdas in one class; [caseId] selects which one runs. */
class NavLambda(private val caseId: Int) : (Any?) -> Any? {
    /**
     * The suppression covers branch 5's cast of a NavLambda to a function type with a receiver.
     * That cast works at runtime because such a type is a one-parameter function, and the receiver
     * arrives as p1.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val o = p1
        // Every numbered branch casts p1 first, so a null or wrongly typed argument fails with an
        // exception. Only a caseId outside 0 to 28 reaches else and gets p1 back unchanged.
        return when (caseId) {
            0 -> {
                val state = o as LoadState
                LoadStateHolder(state)
            }
            3 -> {
                // The cast only checks the scope type, and the branch returns no enter animation.
                o as AnimatedContentTransitionScope<*>
                EnterTransition.None
            }
            4 -> {
                o as AnimatedContentTransitionScope<*>
                ExitTransition.None
            }
            1 -> {
                // Branches 1 and 2 both declare the argument as a string type that accepts null.
                val builder = o as androidx.navigation.NavArgumentBuilder
                builder.type = androidx.navigation.NavType.StringType
                builder.nullable = true
                Unit
            }
            2 -> {
                val builder = o as androidx.navigation.NavArgumentBuilder
                builder.type = androidx.navigation.NavType.StringType
                builder.nullable = true
                Unit
            }
            5 -> {
                val builder = o as androidx.navigation.NavGraphBuilder
                // This registers each destination of the graph. The launch and completion screens
                // use composableNoAnim, and the rest use composableRouteWithLinks.
                builder.composableNoAnim(LaunchRoute.route) { _ ->
                    app.launch.LaunchScreen()
                }
                builder.composableRouteWithLinks(SelectScreenRoute.instance.route) {
                    SelectScreenRouteRoute(it)
                }
                builder.composableRouteWithLinks(PlayRoute.INSTANCE.route) { entry ->
                    PlayRouteRoute(entry)
                }
                // A new NavLambda(6) serves as the enter transition. Branch 6 ignores the scope
                // and returns noAnimTransition().
                builder.composableNoAnim(
                    CompleteRoute.INSTANCE.route,
                    enterTransition = NavLambda(6) as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition),
                ) { entry ->
                    app.host.CompleteRouteRoute(entry)
                }
                builder.composableRouteWithLinks(CollectionDetailRoute.INSTANCE.route) { backStackEntry ->
                    app.host.CollectionDetailRouteRoute(backStackEntry)
                }
                builder.composableRouteWithLinks(SettingRoute.instance.route) { backStackEntry ->
                    SettingRouteRoute(backStackEntry)
                }
                builder.composableRouteWithLinks(MainRoute.route) { backStackEntry ->
                    MainRouteRoute(backStackEntry)
                }
                // Of these destinations, only the browser one passes its declared arguments along
                // with the route.
                builder.composableRouteWithLinks(
                    BrowserRoute.instance.route,
                    BrowserRoute.instance.arguments
                ) { backStackEntry ->
                    BrowserRouteRoute(backStackEntry)
                }
                builder.composableRouteWithLinks(DebugRoute.instance.route) { backStackEntry ->
                    DebugRouteRoute(backStackEntry)
                }
                Unit
            }
            6 -> {
                o as AnimatedContentTransitionScope<*>
                noAnimTransition()
            }
            // Branches 7 to 13 return a copy of the holder with only its UiState replaced.
            // Branches 9 to 12 all give Error, and 8 and 13 both give Wait.
            7 -> (o as app.home.events.LoadStateHolder).copy(app.home.events.UiState.Start)
            8 -> (o as app.home.events.LoadStateHolder).copy(app.home.events.UiState.Wait)
            9 -> (o as app.home.events.LoadStateHolder).copy(app.home.events.UiState.Error)
            10 -> (o as app.home.events.LoadStateHolder).copy(app.home.events.UiState.Error)
            11 -> (o as app.home.events.LoadStateHolder).copy(app.home.events.UiState.Error)
            12 -> (o as app.home.events.LoadStateHolder).copy(app.home.events.UiState.Error)
            13 -> (o as app.home.events.LoadStateHolder).copy(app.home.events.UiState.Wait)
            14 -> {
                val data = o as app.jigsaw.mapper.CollectionItem
                // The encoded detail is logged before JigsawRouter.openResult runs, so the log
                // entry appears even if opening the result throws.
                logDebug(
                    app.util.BaseValueEncoder.toCollectionDetail(data)
                )
                app.host.JigsawRouter.openResult(data)
                Unit
            }
            // Returns the same Float unchanged.
            15 -> o as Float
            16 -> {
                val list = o as List<*>
                // The list needs at least two numeric elements, or it throws. Each Number is
                // truncated by toInt, so [3, 2.7] gives CollectionPagerDefinition(3, 2).
                app.ui.box.CollectionPagerDefinition((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
            17 -> {
                o as DisposableEffectScope
                // The scope is only type-checked, and each call returns a new BannerDisposer.
                ads.stats.BannerDisposer()
            }
            18 -> {
                val argument = o as androidx.navigation.NamedNavArgument
                // An argument named id becomes the path placeholder {id}.
                argument.name.run { "{${this}}" }
            }
            19 -> {
                val argument = o as androidx.navigation.NamedNavArgument
                // An argument named id becomes the query pair id={id}.
                argument.name.run { "${this}={${this}}" }
            }
            20 -> {
                val detail = o as com.renleria.puzzle.data.model.DailyDetail
                // Branches 20 and 21 both pass the detail to onDetailClicked and return Unit.
                onDetailClicked(detail)
                Unit
            }
            21 -> {
                val detail = o as com.renleria.puzzle.data.model.DailyDetail
                onDetailClicked(detail)
                Unit
            }
            // Branches 22 to 28 copy PlayUiState with one field changed. Branches 24 and 27 read
            // UsageStats.current() at call time, so the tip count reflects the moment of the copy.
            22 -> (o as PlayUiState).copy(state = PlayStatus.Loading)
            23 -> (o as PlayUiState).copy(state = PlayStatus.Finished)
            24 -> (o as PlayUiState).copy(tipsCount = app.usage.UsageStats.current())
            25 -> (o as PlayUiState).copy(debugMode = false)
            26 -> (o as PlayUiState).copy(state = PlayStatus.Error)
            27 -> (o as PlayUiState).copy(tipsCount = app.usage.UsageStats.current())
            28 -> (o as PlayUiState).copy(state = PlayStatus.Error)
            else -> o
        }
    }
}
