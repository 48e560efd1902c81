package app.host

import app.coroutine.Coroutines
import app.home.events.LoadEvent1

/**
 * Suspends 200 ms, then sends LoadEvent1 to the view model.
 */
suspend fun PreloadDelayAction(viewModel: MainViewModel) {
    Coroutines.delay(200)
    viewModel.send(LoadEvent1)
}
