package app.storage

import app.firestore.AppContextHolder
import app.init.ServiceFactory
import app.util.lazy.LazyValues
import com.tencent.mmkv.MMKV

open class MmkvPreferences(dirPath: String, name: String) {

    val store: MMKV

    init {
        // appContext must be set before the first instance is built, or construction throws.
        val ctx = AppContextHolder.appContext ?: throw UninitializedPropertyAccessException("appContext")
        // MMKV is initialized once per process, or again if its root directory is missing
        if (!initialized || MMKV.idq2 == null) {
            // The flag is set before the call, so a failing flgi is not retried while idq2 is
            // non-null.
            initialized = true
            MMKV.flgi(ctx)
        }
        store = MMKV.mpon6vm(name, dirPath)
    }

    fun putString(key: String, value: String?) { store.pj3yl(key, value) }
    fun getString(key: String, default: String?): String? = store.p2mn0ns(key, default)

    fun putInt(key: String, value: Int) { store.pv8608c(value, key) }
    fun getInt(key: String, default: Int): Int = store.tupbc(default, key)

    fun putLong(key: String, value: Long) { store.dt22njyh(value, key) }
    fun getLong(key: String, default: Long): Long = store.idq2(default, key)

    fun putBoolean(key: String, value: Boolean) { store.ccjpvt3g(key, value) }
    fun getBoolean(key: String, default: Boolean): Boolean = store.mmncs3(key, default)

    /**
     * A null key returns false without touching the store.
     */
    fun remove(key: String?): Boolean = key != null && store.tdp0(key)

    companion object {
        @JvmField
        val handle = LazyValues.create(ServiceFactory(17))

        // Runs once, on first use of the companion; both results are discarded.
        init {
            LazyValues.create(ServiceFactory(18))
            LazyValues.create(ServiceFactory(19))
        }

        @JvmField
        var initialized: Boolean = false
    }
}
