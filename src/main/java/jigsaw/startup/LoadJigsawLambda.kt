package jigsaw.startup

import kotlinx.coroutines.withContext
import com.renleria.puzzle.bean.JigsawBean
import dispatch.DispatcherProvider
import app.puzzle.PuzzleRepository
import app.puzzle.Success
import app.host.SelectScreenRoute

// Takes the jigsaw from the cache or loads and caches it, then optionally runs the follow-up block on the dispatcher.
suspend fun loadJigsaw(uuid: String, isOnline: Boolean) {
    // Hits are checked by the requested uuid, but fetched beans are stored under their own uuid. A
    // non-Success fetch leaves currentJigsaw unchanged.
    if (NavEffects.jigsawCache.contains(uuid)) {
        synchronized(NavEffects.jigsawCache) {
            NavEffects.currentJigsaw = NavEffects.jigsawCache[uuid]
        }
    } else {
        (PuzzleRepository.fetchJigsaw(uuid) as? Success)?.let { result ->
            val jigsaw = result.data as JigsawBean
            // Cache entry and current jigsaw are set together under the map's lock.
            synchronized(NavEffects.jigsawCache) {
                NavEffects.jigsawCache[jigsaw.uuid] = jigsaw
                NavEffects.currentJigsaw = jigsaw
            }
        }
    }

    // Runs whether or not the load succeeded.
    if (isOnline) {
        // Opens the loaded jigsaw: the select route goes to the nav events, whose collector
        // (DeepLinkEmitter, mode 1) opens NavEffects.currentJigsaw.
        withContext(DispatcherProvider.dispatcher) {
            NavEffects.navEvents.value = SelectScreenRoute.instance
        }
    }
}
