package app.host

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.debug2.DebugScreen

/** The debug panel. The entry's arguments are not read. */
@Composable
fun DebugRouteRoute(entry: NavBackStackEntry) {
    DebugScreen()
}
