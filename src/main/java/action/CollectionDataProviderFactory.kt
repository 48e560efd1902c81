package action

import android.app.Activity
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import app.nav.BackRoute
import app.nav.PopToRoute
import app.nav.PopUpToConfigurer
import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies the navigation commands a router sends to the NavHost's controller (kind 6, from
 * CollectNavigationEffect). Other values are ignored.
 */
class CollectionDataProviderFactory(
    val kind: Int,
    val activity: Activity?,
    val navController: NavHostController,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (value) {
            is PopToRoute -> navController.navigate(value.route) {
                // popUpToRoot wins over popUpToRoute; both take inclusive and saveState from the
                // command.
                if (value.popUpToRoot) {
                    popUpTo(navController.graph.findStartDestination().id, PopUpToConfigurer(value, 0))
                } else if (value.popUpToRoute != null) {
                    popUpTo(value.popUpToRoute, PopUpToConfigurer(value, 1))
                }
                launchSingleTop = value.isSingleTop
                restoreState = value.restoreState
            }
            is BackRoute -> when {
                value.route != null -> navController.popBackStack(value.route, value.inclusive)
                // With no route, inclusive pops everything above the root; the root is held.
                value.inclusive -> {
                    val root = navController.currentBackStack.value.firstOrNull { it.destination !is NavGraph }
                    root?.let { navController.popBackStack(it.destination.id, false) }
                }
                // One step back, but never past the root.
                navController.previousBackStackEntry != null -> navController.popBackStack()
            }
        }
    }
}
