package dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher the navigation effects run on: the main thread (they navigate). */
object DispatcherProvider {
    val dispatcher: CoroutineDispatcher = Dispatchers.Main
}
