package dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher for blocking IO work. */
object DispatcherHolder {
    val io: CoroutineDispatcher = Dispatchers.IO
}
