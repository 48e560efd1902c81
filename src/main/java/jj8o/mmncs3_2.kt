package jj8o

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.withContext

/** Flow plumbing shared by the collectors: the no-value marker and the emit in another context. */
object mmncs3_2 {
    /** Stands for "no value yet" where null is a real value; compared by identity. */
    @JvmField
    val mmncs3: Any = Any()

    /**
     * Runs [block] with [value] in [newContext] and resumes [continuation] with its result; when the
     * context keeps the caller's dispatcher the block runs at once, without a dispatch.
     * [countOrElement] is the count of thread-context elements of [newContext] (see tjst5yw4.vjsq_2);
     * withContext restores those elements itself.
     */
    @Suppress("UNUSED_PARAMETER")
    fun mmncs3(
        newContext: CoroutineContext,
        value: Any?,
        countOrElement: Any?,
        block: iyndfz_2,
        continuation: Continuation<Any?>,
    ): Any? {
        val inContext: suspend () -> Any? = { withContext(newContext) { block(value) } }
        return inContext.startCoroutineUninterceptedOrReturn(continuation)
    }
}
