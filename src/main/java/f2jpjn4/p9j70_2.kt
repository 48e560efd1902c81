package f2jpjn4

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector

/** The last step of a flow cut short after a count of values. */
object p9j70_2 {
    /**
     * Emits [value] downstream, then stops the upstream by throwing [AbortFlowException] that names
     * [owner], so only the collector that owns the cut catches it.
     */
    fun tupbc(downstream: FlowCollector<Any?>, value: Any?, owner: Any?, continuation: Continuation<Unit>): Any? {
        val emitThenStop: suspend () -> Unit = {
            downstream.emit(value)
            throw AbortFlowException(owner)
        }
        return emitThenStop.startCoroutineUninterceptedOrReturn(continuation)
    }
}

/** Thrown to stop a flow's upstream once no more values are needed; [owner] tells whose cut it is. */
class AbortFlowException(@JvmField val owner: Any?) : CancellationException("Flow was aborted, no more elements needed")
