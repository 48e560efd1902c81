package concurrent

import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/** The shared executor that the HTTP clients run their calls on: threads as needed, idle ones end after 60 s. */
object ExecutorHolder {
    val executor: Lazy<ThreadPoolExecutor> = lazy {
        ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue())
    }
}
