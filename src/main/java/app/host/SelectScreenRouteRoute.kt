package app.host

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.jigsaw.action.DetailContent

/** The level-select screen for the puzzle JigsawRouter.openDetail set. The entry's arguments are not read. */
@Composable
fun SelectScreenRouteRoute(entry: NavBackStackEntry) {
    DetailContent(detailProvider = { JigsawRouter.detail })
}
