package app.host

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.jigsaw.detail.PlayScreen

/** The play screen for the puzzle and grid JigsawRouter.openDetailWithCallback set. The entry's arguments are not read. */
@Composable
fun PlayRouteRoute(entry: NavBackStackEntry) {
    PlayScreen(detailProvider = { JigsawRouter.detail }, rowColProvider = { JigsawRouter.callback })
}
