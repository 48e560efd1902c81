package app.util.lazy

import java.io.Serializable

/** The failure a [Result2] value holds: the exception it failed with. */
class ErrorResult(@JvmField val exception: Throwable) : Serializable {
    override fun equals(other: Any?): Boolean = other is ErrorResult && exception == other.exception
    override fun hashCode(): Int = exception.hashCode()
    override fun toString(): String = "Failure($exception)"
}
