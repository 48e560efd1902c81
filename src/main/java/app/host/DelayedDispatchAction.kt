package app.host

import app.coroutine.Coroutines
import app.home.events.LoadEvent1

/**
 * Same as PreloadDelayAction: waits 200 ms, then sends LoadEvent1.
 */
suspend fun DelayedDispatchAction(viewModel: MainViewModel) {
    Coroutines.delay(200)
    viewModel.send(LoadEvent1)
}
