/*
 * Resolves Throwable's public addSuppressed(Throwable) method once, by reflection, when this
 * object first initializes, so that ThrowableSuppressor can invoke it through a shared field.
 */
package app.exceptions

import java.lang.reflect.Method

object AddSuppressedHolder {

    @JvmField
    val addSuppressedMethod: Method?

    init {
        val methods = Throwable::class.java.methods
        // Stays null when no public method matches both the name and a single Throwable parameter.
        addSuppressedMethod = methods
            .firstOrNull { m ->
                m.name == "addSuppressed" &&
                    m.parameterTypes.singleOrNull() == Throwable::class.java
            }
        // Looks up getSuppressed as well; the result is not kept.
        methods
            .firstOrNull { m ->
                m.name == "getSuppressed"
            }
    }
}
