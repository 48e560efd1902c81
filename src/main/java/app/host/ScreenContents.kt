package app.host

import androidx.compose.runtime.Composable
import app.jigsaw.detail.PlayScreen
import app.jigsaw.ui.DetailScreen

/**
 * The destination contents ComposableScreenLambda shows inside the destination's
 * AnimatedContentScope: the play screen (animated route) and the complete screen (route without
 * animation), each for the puzzle JigsawRouter holds, as PlayRouteRoute and CompleteRouteRoute.
 */
object ScreenContents {
    @JvmField
    val defaultContent: @Composable () -> Unit = {
        PlayScreen(detailProvider = { JigsawRouter.detail }, rowColProvider = { JigsawRouter.callback })
    }

    @JvmField
    val noAnimContent: @Composable () -> Unit = {
        DetailScreen(detailProvider = { JigsawRouter.detail })
    }
}
