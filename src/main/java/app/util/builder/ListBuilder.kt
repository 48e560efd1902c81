/*
 * Collects elements in a growable array that may be shared with another holder, so it is copied
 * before the first write. When an instance acts as a router, the same field holds a one-slot event
 * channel instead. The companion object computes grown capacities and sends route events to such a
 * channel.
 */
package app.util.builder

import app.host.JigsawRouter
import app.nav.BackRoute
import app.nav.PopToRoute
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import java.util.Objects

abstract class ListBuilder<E> {

    // Holds the element array, or the event channel when the instance serves as a router.
    @JvmField
    var array: Any? = null

    /**
     * When this is true, the array is also referenced elsewhere. ensureCapacity copies it before
     * any write, and ensureChannel leaves it untouched.
     */
    @JvmField
    var shared: Boolean = false

    @JvmField
    var size: Int = 0

    constructor() {
        BuilderChecks.checkNonnegative(4, "initialCapacity")
        array = arrayOfNulls<Any?>(4)
        size = 0
    }

    /**
     * This leaves array null, so ensureChannel creates the channel on its first call.
     */
    constructor(marker: Int)

    abstract fun addItem(element: E): ListBuilder<E>

    @Suppress("UNCHECKED_CAST")
    fun add(element: E) {
        // A null element throws NullPointerException before the array or size changes.
        Objects.requireNonNull(element)
        ensureCapacity(size + 1)
        val contents = array as Array<Any?>
        contents[size++] = element
    }

    fun append(element: E) {
        add(element)
    }

    @Suppress("UNCHECKED_CAST")
    fun ensureCapacity(minCapacity: Int) {
        val contents = array as Array<Any?>
        when {
            contents.size < minCapacity -> {
                array = contents.copyOf(newCapacity(contents.size, minCapacity))
                shared = false
            }
            // The copy happens even when capacity is enough, so writes never show through in the
            // other holder of the array.
            shared -> {
                array = contents.clone()
                shared = false
            }
        }
    }

    // Replaces the channel only when none exists or the current one is closed for sending.
    fun ensureChannel() {
        if (shared) return
        val channel = array as Channel<Any?>?
        if (channel != null && !channel.isClosedForSend) return
        array = Channel<Any?>(1, BufferOverflow.DROP_LATEST)
    }

    @Suppress("UNCHECKED_CAST")
    fun addAll(elements: Iterable<E>) {
        if (elements is Collection<*>) {
            val currentSize = size
            ensureCapacity(elements.size + currentSize)
            // On the fast path, the collection copies itself into the array starting at index size
            // and returns the new size. Other collections still get capacity reserved up front,
            // but their elements are added one by one through addItem.
            if (elements is CopyableCollection<*>) {
                size = elements.copyIntoArray(array as Array<Any?>, size)
                return
            }
        }
        for (item in elements) {
            addItem(item)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun addAll(vararg elements: E) {
        val length = elements.size
        BuilderChecks.checkElementsNotNull(length, elements)
        ensureCapacity(size + length)
        System.arraycopy(elements, 0, array as Array<Any?>, size, length)
        size += length
    }

    companion object {

        @JvmStatic
        fun newCapacity(oldCapacity: Int, minCapacity: Int): Int {
            // A negative minimum means that size plus the added count overflowed Int.
            if (minCapacity < 0) {
                throw AssertionError("cannot store more than MAX_VALUE elements")
            }
            var newCapacity: Int = oldCapacity + (oldCapacity shr 1) + 1
            // Starting from old capacity 4, a minimum of 5 gives 4+2+1 = 7. A minimum of 20 gives
            // highestOneBit(19) = 16, which is shifted to 32.
            if (newCapacity < minCapacity) newCapacity = Integer.highestOneBit(minCapacity - 1) shl 1
            if (newCapacity < 0) newCapacity = Int.MAX_VALUE
            return newCapacity
        }

        /**
         * Sends a route event to the router's channel while it is open for sending.
         */
        @JvmStatic
        fun navigate(
            router: ListBuilder<*>,
            route: String,
            identifier: String? = null,
            excludeSessionOnSuccess: Boolean = false,
            inclusive: Boolean = false,
        ) {
            val event = PopToRoute(route, identifier, excludeSessionOnSuccess, inclusive, true, false, false)
            val channel = router.array as Channel<Any?>?
            if (channel != null && !channel.isClosedForSend) {
                // The channel has capacity 1 and uses DROP_LATEST, so this event is discarded if
                // an earlier one is still unread.
                channel.trySend(event)
            }
        }

        @JvmStatic
        fun navigateBack() {
            // This does the same send as navigate, but it always targets JigsawRouter with a
            // BackRoute.
            val router: ListBuilder<*> = JigsawRouter
            val event = BackRoute(null, false)
            val channel = router.array as Channel<Any?>?
            if (channel != null && !channel.isClosedForSend) {
                channel.trySend(event)
            }
        }
    }
}
