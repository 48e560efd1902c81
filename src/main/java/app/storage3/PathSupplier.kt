/*
 * Computes one app-wide object or storage path per call, picked by kind: the analytics platform,
 * preference stores, theme values, fixed values and directory paths that end in a separator.
 * Nothing is cached here, so every invoke recomputes its value, and any kind not listed falls to
 * the download record store.
 */
package app.storage3

import app.config.StorageConfig
import android.content.Context
import android.os.Environment
import app.firestore.AppContextHolder
import app.info.ChannelInfo
import app.info.RuntimeState
import app.storage.MmkvPreferences
import torlerix.ThemeRegistry
import app.analytics2.Analytics
import io.paths.PathUtils

/**
 * Lazy initializers for app-wide objects and storage directories, chosen by [kind].
 */
class PathSupplier(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> Analytics.platform()
        // Kind 1 and the else branch build stores in the same root directory and differ only in
        // the store name.
        1 -> MmkvPreferences(StorageConfig.rootDir(), "debug_record")
        2 -> java.lang.Boolean.TRUE
        3 -> {
            // The cast result is not used, but the cast runs outside the try, so a channel value
            // that is not ChannelInfo throws from invoke.
            RuntimeState.channelState.value as ChannelInfo
            // Instantiates the optional billing module if it is bundled; any failure is ignored.
            try {
                val billing = Class.forName("com.renleria.billingGooglePlay.BillingGooglePlay")
                    .getDeclaredConstructor().apply { isAccessible = true }
                    .newInstance()
                if (billing != null) {
                    throw ClassCastException()
                }
            } catch (e: Exception) {
            }
            // Kind 3 yields null whatever the try block did.
            null
        }
        4 -> ThemeRegistry.selectedTheme()
        5 -> kotlin.Unit
        6 -> ThemeRegistry.themes
        7 -> PathUtils.withTrailingSeparator(
            AppContextHolder.appContext.dataDir.absolutePath,
        )
        8 -> PathUtils.withTrailingSeparator(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).absolutePath,
        )
        9 -> {
            // The prefix is joined without an added separator, so it must already end in one; the
            // result always ends in a slash.
            val prefix = (PathUtils.dotMarker.value as String)
            "${prefix}videoTemp/"
        }
        10 -> PathUtils.withTrailingSeparator(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).absolutePath,
        )
        11 -> {
            val prefix = (PathUtils.dotMarker.value as String)
            "${prefix}image/"
        }
        12 -> {
            val prefix = (PathUtils.dotMarker.value as String)
            "${prefix}imageTemp/"
        }
        // A null external storage directory falls back to "/sdcard/".
        13 -> PathUtils.withTrailingSeparator(
            Environment.getExternalStorageDirectory()?.absolutePath ?: "/sdcard/",
        )
        14 -> PathUtils.withTrailingSeparator(
            AppContextHolder.appContext.cacheDir.absolutePath,
        )
        15 -> PathUtils.withTrailingSeparator(
            AppContextHolder.appContext.filesDir.absolutePath,
        )
        16 -> {
            val appContext: Context = AppContextHolder.appContext
            // Without external storage the cache dir is null, and the path is built from
            // starMarker and the package name instead; the parent of the external cache dir is the
            // app's external data folder.
            val path = appContext.externalCacheDir?.parentFile?.absolutePath
                ?: "${PathUtils.starMarker.value}Android/data/${appContext.packageName}"
            PathUtils.withTrailingSeparator(path)
        }
        17 -> {
            val appContext: Context = AppContextHolder.appContext
            val path = appContext.externalCacheDir?.absolutePath
                ?: "${PathUtils.starMarker.value}Android/data/${appContext.packageName}/cache/"
            PathUtils.withTrailingSeparator(path)
        }
        18 -> {
            val appContext: Context = AppContextHolder.appContext
            val path = appContext.getExternalFilesDir(null)?.absolutePath
                ?: "${PathUtils.starMarker.value}Android/data/${appContext.packageName}/files/"
            PathUtils.withTrailingSeparator(path)
        }
        19 -> PathUtils.withTrailingSeparator(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath,
        )
        20 -> kotlin.Unit
        else -> MmkvPreferences(StorageConfig.rootDir(), "download_record")
    }
}
