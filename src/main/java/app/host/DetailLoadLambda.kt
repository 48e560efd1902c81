/*
 * Awaits the repository's initial detail, sends DetailLoaded only when it is non-null, and sets
 * rewardRequested either way.
 */
package app.host

import app.home.events.DetailLoaded
import app.db.JigsawRepository

class DetailLoadLambda(private val viewModel: MainViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        val detail = JigsawRepository.awaitInitialDetail()
        if (detail != null) {
            viewModel.sendEvent(DetailLoaded(detail))
        }

        viewModel.rewardRequested = true
    }
}
