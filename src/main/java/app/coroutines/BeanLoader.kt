/*
 * Loads the jigsaw for a deep-link uuid and sets it as the pending puzzle. A copy already in the
 * shared state map is reused; otherwise the repository result is fetched and cached. In both cases
 * a reset coroutine then runs on the main dispatcher.
 */
package app.coroutines

import app.puzzle.PuzzleRepository
import app.puzzle.Success
import com.renleria.puzzle.bean.JigsawBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BeanLoader(val uuid: String) {

    suspend fun load() {
        val cache = DeepLinkHandler.stateMap
        if (cache.containsKey(uuid)) {
            synchronized(cache) {
                DeepLinkHandler.pendingPuzzle = cache[uuid]
            }
        } else {
            val repo = PuzzleRepository
            when (val res = repo.fetchJigsaw(uuid)) {
                is Success -> {
                    // Only a Success result is cached; any other result leaves the pending puzzle
                    // as it was.
                    val bean = res.data as JigsawBean
                    synchronized(cache) {
                        // The entry is keyed by the fetched bean's uuid, not by the uuid that was
                        // requested.
                        cache[bean.uuid] = bean
                        DeepLinkHandler.pendingPuzzle = bean
                    }
                }
                else -> {}
            }
        }

        // The reset of the link route runs on the main thread, whether or not the load succeeded.
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, ResetStateCoroutine(2, null) as suspend CoroutineScope.() -> Unit)
    }
}
