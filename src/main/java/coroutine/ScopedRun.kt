package coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/** Runs [block] on the main thread and returns when it has run. */
suspend fun runScoped(block: () -> Unit) {
    withContext(Dispatchers.Main) { block() }
}

/** Starts [block] on [context] in the app-wide scope without waiting for it. */
fun launchOn(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
    CoroutineLauncher.launch(context, block)
