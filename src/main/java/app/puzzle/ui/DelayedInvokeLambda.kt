/*
 * Waits 2,650 milliseconds, then calls the supplied callback.
 */
package app.puzzle.ui

import kotlinx.coroutines.delay

internal class DelayedInvokeLambda(
    private val onDelayFinished: () -> Unit
) {
    suspend operator fun invoke() {
        delay(2600L + 50L)
        onDelayFinished()
    }
}
