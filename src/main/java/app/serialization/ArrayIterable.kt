/*
 * Turns a source of several shapes into an Iterator, chosen by an integer kind code. Codes 0 and 7
 * wrap a sparse source in SparseArrayIterator, 1 to 5 walk object or primitive arrays, 6 asks a
 * block for an iterator, and any other code reads the source as a CharSequence. The cast happens
 * only inside iterator(), so a source that does not match its kind fails there with a
 * ClassCastException.
 */
package app.serialization

import androidx.collection.SparseArrayCompat
import kotlin.jvm.functions.Function0
import serialinternal.IterableSource

public class ArrayIterable(
    private val source: Any,
    private val kind: Int,
) : Iterable<Any?> {
    override fun iterator(): Iterator<Any?> {
        return when (kind) {
            0 -> {
                val iterableSource = source as IterableSource
                SparseArrayIterator(iterableSource)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val array = source as Array<Any?>
                array.iterator()
            }
            2 -> {
                val array = source as IntArray
                array.iterator()
            }
            3 -> {
                val array = source as LongArray
                array.iterator()
            }
            4 -> {
                val array = source as FloatArray
                array.iterator()
            }
            5 -> {
                val array = source as DoubleArray
                array.iterator()
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val block = source as Function0<Iterator<Any?>>
                // withIndex wraps each item, so a block yielding "a", "b" iterates as
                // IndexedValue(0, "a"), IndexedValue(1, "b"); the block runs again on every
                // iterator() call.
                block.invoke().withIndex()
            }
            7 -> {
                val sparseArray = source as SparseArrayCompat<*>
                SparseArrayIterator(sparseArray)
            }
            else -> {
                val text = source as CharSequence
                text.iterator()
            }
        }
    }

    public constructor(array: SparseArrayCompat<*>) : this(array, 7)

    public constructor(block: Function0<*>) : this(block, 6)
}
