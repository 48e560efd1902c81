package app.util.builder

/** A collection that copies its elements straight into an array, as ListBuilder.addAll uses. */
interface CopyableCollection<E> : Collection<E> {
    /** Copies the elements into dst from offset on and returns the offset after the last one. */
    fun copyIntoArray(dst: Array<Any?>, offset: Int): Int
}
