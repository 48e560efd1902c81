/*
 * Carries a name string as a coroutine context element under its companion key, so a context holds
 * at most one. Equality and hashing use only the name, and toString prints it as
 * CoroutineName(name).
 */
package app.coroutine

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CoroutineNameElement(val name: String) : AbstractCoroutineContextElement(CoroutineNameElement) {
    companion object KEY : CoroutineContext.Key<CoroutineNameElement>

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CoroutineNameElement) {
            return false
        }
        if (name != other.name) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return "CoroutineName($name)"
    }
}
