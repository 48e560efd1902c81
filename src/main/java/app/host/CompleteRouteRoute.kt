package app.host

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.jigsaw.ui.DetailScreen

/** The complete screen for the puzzle that was just finished (JigsawRouter.detail). The entry's arguments are not read. */
@Composable
fun CompleteRouteRoute(entry: NavBackStackEntry) {
    DetailScreen(detailProvider = { JigsawRouter.detail })
}
