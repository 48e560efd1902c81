/*
 * Process-wide in-memory map with a typed lookup.
 */
package dalnevia

internal object KeyValueStore {

    val storage = HashMap<String, Any>()

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T : Any> get(key: String, type: Class<T>): T? {
        if (!storage.containsKey(key)) {
            return null
        }

        // A stored null counts as missing; a stored value of another type is an error.
        val value = storage[key] ?: return null
        // The explicit checks are needed because Long::class.java is the primitive long, while a
        // stored value's javaClass is java.lang.Long. Otherwise only an exact class match passes,
        // so a subclass instance throws.
        return (value.takeIf {
            it is Long && type == Long::class.java
                    || (it is Float && type == Float::class.java
                    || it is Boolean && type == Boolean::class.java
                    || it is Int && type == Int::class.java
                    || it is String && type == String::class.java
                    || type == it.javaClass)
        } ?: throw IllegalArgumentException("Default and storage type are not same")) as T
    }

}
