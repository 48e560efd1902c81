/*
 * Helpers for image loading: detecting asset file URIs, guessing a MIME type from a URL, closing
 * streams, resolving dimensions, plus shared defaults.
 */
package app.jigsaw.util

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.MimeTypeMap
import dimension.DimensionBound
import dimension.Dimension
import dimension.PixelDimension
import okhttp3.Headers
import java.io.Closeable

fun isAndroidAssetUri(uri: Uri): Boolean {
    return uri.scheme == ContentResolver.SCHEME_FILE
        && uri.pathSegments.firstOrNull() == ANDROID_ASSET_DIR
}

fun MimeTypeMap.getMimeType(url: String?): String? {
    if (url.isNullOrBlank()) return null

    // The fragment is cut before the query, so "a/pic.png?x=1#y" yields "png", and a name without
    // a dot yields an empty extension.
    val noFragment = url.substringBefore('#')
    val withoutQuery = noFragment.substringBefore('?')
    val segment = withoutQuery.substringAfterLast('/', withoutQuery)
    val extension = segment.substringAfterLast('.', "")
    return getMimeTypeFromExtension(extension)
}

/**
 * Runtime exceptions still propagate; only checked exceptions from close are dropped.
 */
fun Closeable.closeQuietly() {
    try {
        close()
    } catch (e: RuntimeException) {
        throw e
    } catch (_: Exception) {
    }
}

// 非像素尺寸按边界取最小或最大整数值
fun Dimension.resolveDimension(bound: DimensionBound): Int {
    return when (this) {
        is PixelDimension -> px
        else -> when (bound) {
            DimensionBound.WIDTH -> Int.MIN_VALUE
            DimensionBound.HEIGHT -> Int.MAX_VALUE
        }
    }
}

private const val ANDROID_ASSET_DIR = "android_asset"

@JvmField
val DEFAULT_BITMAP_CONFIG: Bitmap.Config = Bitmap.Config.HARDWARE

@JvmField
val EMPTY_HEADERS: Headers = Headers.Builder().build()
