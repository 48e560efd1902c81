package app.storage

import app.firestore.AppContextHolder
import app.init.ServiceFactory
import com.tencent.mmkv.MMKV

open class MmkvPreferences(dirPath: String, name: String) {

    val store: MMKV

    init {
        // appContext must be set before the first instance is built, or construction throws.
        val ctx = AppContextHolder.appContext ?: throw UninitializedPropertyAccessException("appContext")
        // MMKV is initialized once per process, or again if its root directory is missing
        if (!initialized || MMKV.getRootDir() == null) {
            // The flag is set before the call, so a failing initialize is not retried while the
            // root directory is non-null.
            initialized = true
            MMKV.initialize(ctx)
        }
        store = MMKV.mmkvWithID(name, dirPath)
    }

    fun putString(key: String, value: String?) { store.encode(key, value) }
    fun getString(key: String, default: String?): String? = store.decodeString(key, default)

    fun putInt(key: String, value: Int) { store.encode(key, value) }
    fun getInt(key: String, default: Int): Int = store.decodeInt(key, default)

    fun putLong(key: String, value: Long) { store.encode(key, value) }
    fun getLong(key: String, default: Long): Long = store.decodeLong(key, default)

    fun putBoolean(key: String, value: Boolean) { store.encode(key, value) }
    fun getBoolean(key: String, default: Boolean): Boolean = store.decodeBool(key, default)

    /**
     * Whether the store holds a value under key. A null key returns false without touching the
     * store.
     */
    fun contains(key: String?): Boolean = key != null && store.containsKey(key)

    companion object {
        @JvmField
        val handle = lazy(ServiceFactory(17))

        // Runs once, on first use of the companion; both results are discarded.
        init {
            lazy(ServiceFactory(18))
            lazy(ServiceFactory(19))
        }

        @JvmField
        var initialized: Boolean = false
    }
}
