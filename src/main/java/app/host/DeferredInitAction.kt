package app.host

import app.conditions.ConditionAwaiter
import app.coroutine.Coroutines

/**
 * After 1700 ms, awaits the condition built from InitStateCheckAction index 0.
 */
suspend fun DeferredInitAction(viewModel: MainViewModel) {
    Coroutines.delay(1700)
    ConditionAwaiter.awaitCondition(InitStateCheckAction(viewModel, 0))
}
