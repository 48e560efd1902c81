package provider

/** Provides an object when asked, possibly created lazily. */
interface ObjectProvider<T> {
    fun get(): T
}
