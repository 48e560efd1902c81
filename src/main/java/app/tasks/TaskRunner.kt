package app.tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** App-wide scope for fire-and-forget work off the main thread (e.g. starting the background music). */
object TaskRunner : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.IO)
