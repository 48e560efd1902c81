package app.config

import app.storage.MmkvPreferences

/** The folder the MMKV stores live in: the one MmkvPreferences.handle names (ServiceFactory(17)). */
object StorageConfig {
    @JvmStatic
    fun rootDir(): String = MmkvPreferences.handle.value as String
}
