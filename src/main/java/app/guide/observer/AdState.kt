package app.guide.observer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * The guide's app-wide state holder: the flow the guide observers and the settings page check
 * (nothing publishes into it, so it holds null) and the scope that runs the guide and tip timers
 * on the main thread.
 */
object AdState {
    val state = MutableStateFlow<Nothing?>(null)

    /** The same flow as [state], under the name the settings page reads. */
    val latest get() = state

    private val scope: CoroutineScope = MainScope()

    fun launchJob(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(context, block = block)
}
