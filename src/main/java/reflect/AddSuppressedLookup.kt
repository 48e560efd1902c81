package reflect

import java.lang.reflect.Method

/**
 * Looks up Throwable.addSuppressed reflectively, returning null if it is unavailable.
 */
object AddSuppressedLookup : Function0<Method?> {
    override fun invoke(): Method? {
        // Any lookup failure, including a missing method or a denied reflective access, yields
        // null.
        return try {
            Throwable::class.java.getMethod("addSuppressed", Throwable::class.java)
        } catch (ignored: Throwable) {
            null
        }
    }
}
