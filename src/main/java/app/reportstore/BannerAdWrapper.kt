package app.reportstore

import app.firestore.AppContextHolder
import java.io.File

/** Where reports wait to be sent: one file per report in the app's cache, named by its key. */
object BannerAdWrapper {
    private val dir: File get() = File(AppContextHolder.appContext.cacheDir, "instrument")

    /** Drops the report stored under key; true when there was one. */
    @JvmStatic
    fun remove(key: String?): Boolean = key != null && File(dir, key).delete()
}
