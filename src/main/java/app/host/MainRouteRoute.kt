package app.host

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.home2.HomeScreen

/** The home screen: the bottom bar with its four tabs. The entry's arguments are not read. */
@Composable
fun MainRouteRoute(entry: NavBackStackEntry) {
    HomeScreen()
}
