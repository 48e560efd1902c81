/*
 * Suspends a coroutine until a lifecycle is at least STARTED, returning at once if it already is.
 */
package app.jigsaw.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 挂起直到生命周期至少处于 Lifecycle.State.STARTED 状态。
 */
object LifecycleAwaiter {
suspend fun awaitState(lifecycle: Lifecycle) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }
        var observer: LifecycleObserver? = null
        try {
            // The observer is registered inside the suspension, and the finally block removes it
            // after resumption or cancellation.
            suspendCancellableCoroutine<Unit> { continuation ->
                observer = ContinuationObserver(continuation)
                lifecycle.addObserver(observer!!)
            }
        } finally {
            observer?.let{
                lifecycle.removeObserver(it)
            }
        }
    }

}
