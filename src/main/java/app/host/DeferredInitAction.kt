/*
 * Waits 1.7 seconds, then runs the index-0 init state check.
 */
package app.host

import kotlinx.coroutines.delay
import coroutine.runScoped

suspend fun DeferredInitAction(viewModel: MainViewModel) {
    delay(1700)
    runScoped(InitStateCheckAction(viewModel, 0))
}
