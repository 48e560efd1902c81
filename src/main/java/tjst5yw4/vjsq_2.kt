package tjst5yw4

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/** Coroutine context helpers. */
object vjsq_2 {
    /** How many thread-context elements [context] holds (they are set on the thread while it runs). */
    fun mmncs3(context: CoroutineContext): Any =
        context.fold(0) { count, element -> if (element is ThreadContextElement<*>) count + 1 else count }
}
