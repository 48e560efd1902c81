package concurrency

import java.util.concurrent.ExecutorService
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/** One executor shared by every HTTP client: threads made on demand, idle ones dropped after 60 s. */
object ExecutorHolder {
    val executor: Lazy<ExecutorService> = lazy {
        ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue())
    }
}
