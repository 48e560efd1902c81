/*
 * Holds shared jigsaw state and event streams, and launches collectors for three of the streams
 * from composition. loadJigsaw fills jigsawCache and currentJigsaw, then writes a route to
 * navEvents, whose collector navigates with the NavHostController.
 */
package jigsaw.startup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import com.renleria.puzzle.bean.JigsawBean
import events.LinkEventFlow
import kotlinx.coroutines.channels.BufferOverflow

object NavEffects {

    /**
     * Keyed by jigsaw uuid; loadJigsaw writes it while locked on the map.
     */
    val jigsawCache = SnapshotStateMap<String, JigsawBean>()

    var currentJigsaw: JigsawBean? = null

    val puzzleEvents: LinkEventFlow<Any> = LinkEventFlow(1, 4, BufferOverflow.DROP_OLDEST)

    val navEvents: LinkEventFlow<Any> = LinkEventFlow(1, 4, BufferOverflow.DROP_OLDEST)

    val loadEvents: LinkEventFlow<Any> = LinkEventFlow(1, 4, BufferOverflow.DROP_OLDEST)

    val contextEvents: LinkEventFlow<Any> = LinkEventFlow(1, 4, BufferOverflow.DROP_OLDEST)

    @Composable
    fun ObserveNavigation(navController: NavHostController) {
        val context = LocalContext.current

        // Separate effects, since each collect suspends while its stream runs; a new navController
        // restarts all three.
        LaunchedEffect(navController) {
            contextEvents.collectContextEvents(context)
        }

        LaunchedEffect(navController) {
            puzzleEvents.collectPuzzleEvents()
        }

        LaunchedEffect(navController) {
            navEvents.collectNavEvents(navController)
        }
    }
}
