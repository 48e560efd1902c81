package androidx.compose.foundation.text.input.internal

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Hands a finished task's result to the callback, or null when the task failed or was cancelled
 * (kind 20, app.debug2.fetchToken).
 */
class mmncs3_2<T>(@JvmField val callback: (Any?) -> Any?, @JvmField val kind: Int) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        callback(if (task.isSuccessful) task.result else null)
    }
}
