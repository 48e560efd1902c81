package app.util

/** Replaces, in place, each element that [predicate] matches with [transform] of it. */
inline fun <T> MutableList<T>.replaceMatching(predicate: (T) -> Boolean, transform: (T) -> T) {
    val iterator = listIterator()
    while (iterator.hasNext()) {
        val item = iterator.next()
        if (predicate(item)) iterator.set(transform(item))
    }
}
