package io.ktor.utils.io

/** A write channel that can be closed, with the failure that ended it. */
interface aw3hbw6_2 : mpon6vm_2 {
    /**
     * Closes the channel; a non-null [cause] is rethrown to its reader. Gives false when it was
     * already closed.
     */
    fun tdp0(cause: Throwable?): Boolean
}
