package app.host

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.settings.SettingsScreen

/** The settings screen. The entry's arguments are not read. */
@Composable
fun SettingRouteRoute(entry: NavBackStackEntry) {
    SettingsScreen()
}
