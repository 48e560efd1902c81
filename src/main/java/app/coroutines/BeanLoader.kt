package app.coroutines

import app.puzzle.CollectionResult
import app.puzzle.PuzzleRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Puts the puzzle for uuid into DeepLinkHandler.pendingPuzzle. It reads stateMap first and fetches
 * from the repository on a miss.
 */
class BeanLoader(val uuid: String) {

    suspend fun load() {
        val cache = DeepLinkHandler.stateMap
        if (cache.containsKey(uuid)) {
            synchronized(cache) {
                DeepLinkHandler.pendingPuzzle = cache[uuid]
            }
        } else {
            val repo = PuzzleRepository.instance
            // Only a Success result is cached and published. Any other result leaves pendingPuzzle
            // unchanged.
            when (val res = repo.fetchJigsaw(uuid)) {
                is CollectionResult.Success -> {
                    val bean = res.data
                    // The cache write and the publish happen under the same lock on the map.
                    synchronized(cache) {
                        cache[bean.uuid] = bean
                        DeepLinkHandler.pendingPuzzle = bean
                    }
                }
            }
        }

        withContext(Dispatchers.Main) {
        }
    }
}
