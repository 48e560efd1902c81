package serialinternal

/** A sparse, index-addressed collection of values (the shape of a sparse array) that can be walked by position. */
interface IterableSource {
    fun size(): Int

    fun valueAt(index: Int): Any?
}
