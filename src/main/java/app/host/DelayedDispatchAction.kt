/*
 * Sends LoadEvent1 to the view model after a 200 ms pause.
 */
package app.host

import kotlinx.coroutines.delay
import app.home.events.LoadEvent1

suspend fun DelayedDispatchAction(viewModel: MainViewModel) {
    delay(200)
    viewModel.send(LoadEvent1)
}
