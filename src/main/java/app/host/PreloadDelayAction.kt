/*
 * After a 200 ms pause, sends LoadEvent1 to the view model.
 */
package app.host

import kotlinx.coroutines.delay
import app.home.events.LoadEvent1

suspend fun PreloadDelayAction(viewModel: MainViewModel) {
    delay(200)
    viewModel.send(LoadEvent1)
}
