package app.host

import kotlinx.coroutines.delay
import app.conditions.ConditionAwaiter

/**
 * After 1700 ms, awaits the condition built from InitStateCheckAction index 0.
 */
suspend fun DeferredInitAction(viewModel: MainViewModel) {
    delay(1700)
    ConditionAwaiter.awaitCondition(InitStateCheckAction(viewModel, 0))
}
