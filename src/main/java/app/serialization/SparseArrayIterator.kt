package app.serialization

import androidx.collection.SparseArrayCompat
import serialinternal.IterableSource

/** Walks the values of a sparse array in key order; remove is not supported. */
class SparseArrayIterator(private val source: IterableSource) : Iterator<Any?> {
    private var index = 0

    constructor(array: SparseArrayCompat<*>) : this(object : IterableSource {
        override fun size(): Int = array.size()
        override fun valueAt(index: Int): Any? = array.valueAt(index)
    })

    override fun hasNext(): Boolean = index < source.size()

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        return source.valueAt(index++)
    }
}
