package inject

/** Supplies a value on request (AppBootstrap's backend-registry kind builds one per call). */
interface ValueFactory {
    fun get(): Any
}
