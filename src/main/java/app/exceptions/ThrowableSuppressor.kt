package app.exceptions

/** Adds [exception] to the suppressed list of [cause] when `Throwable.addSuppressed` is available. */
open class ThrowableSuppressor {
    constructor()

    constructor(i: Int)

    /**
     * Does nothing when the lookup found no addSuppressed method.
     */
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        AddSuppressedHolder.addSuppressedMethod
            ?.invoke(cause, exception)
    }
}
