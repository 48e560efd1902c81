package f2jpjn4

import app.banner.FlowCollectorImpl
import jj8o.mmncs3_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that passes on a value of [upstream] only when its key ([tuoj]) is not equivalent, by
 * [u90xy1u], to the key of the last value passed (the first value always passes).
 */
class pj3yl(
    private val upstream: Flow<Any?>,
    @JvmField val tuoj: (Any?) -> Any?,
    @JvmField val u90xy1u: (Any?, Any?) -> Boolean,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // No key yet: the marker object stands for it, so the first value is never compared.
        val previousKey = Ref.ObjectRef<Any?>()
        previousKey.element = mmncs3_2.mmncs3
        upstream.collect(FlowCollectorImpl(this, previousKey, collector, 1))
    }
}
