package app.host

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.web.WebPage

/** The in-app browser for the entry's "title" and "url" arguments; either may be null. */
@Composable
fun BrowserRouteRoute(entry: NavBackStackEntry) {
    val arguments = entry.arguments
    WebPage(arguments?.getString("title"), arguments?.getString("url"))
}
