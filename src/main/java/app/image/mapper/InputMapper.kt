/*
 * Converts one kind of image request data into a value suited to loading it, with the kind fixed
 * by the constructor's integer. convert switches on that integer and casts data to the type that
 * branch expects, so a value of the wrong type throws ClassCastException. Each branch returns a
 * ByteBuffer, File, String or Uri, or null when its input has a form that branch does not accept.
 */
package app.image.mapper

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import java.io.File
import java.nio.ByteBuffer
import coil.request.Options as ContextHolder
import okhttp3.HttpUrl
import app.jigsaw.util.isAndroidAssetUri

/**
 * kind picks the branch in convert: 0 byte array, 1 file URI, 2 HttpUrl, 3 resource id, 4
 * android.resource URI, and any other value a string.
 */
class InputMapper(val kind: Int) {

    /**
     * contextHolder is only read by kinds 3 and 4, which need its Context.
     */
    fun convert(data: Any, contextHolder: ContextHolder): Any? =
        when (kind) {
            // BY_BYTE_ARRAY
            0 -> ByteBuffer.wrap(data as ByteArray)

            // BY_FILE_URI
            1 -> {
                val uri = data as Uri
                // URIs that isAndroidAssetUri accepts yield null in this branch.
                if (isAndroidAssetUri(uri)) {
                    null
                } else {
                    val scheme = uri.scheme
                    // Only scheme-less or file: URIs get through, so content: or http: URIs give
                    // null.
                    if (scheme == null || scheme == ContentResolver.SCHEME_FILE) {
                        val path = uri.path ?: ""
                        // The path must be absolute and have at least one segment, so "/" alone or
                        // "a/b" give null.
                        if (path.startsWith('/') && uri.pathSegments.firstOrNull() != null) {
                            if (uri.scheme == ContentResolver.SCHEME_FILE) {
                                uri.path?.let { File(it) }
                            } else {
                                File(uri.toString())
                            }
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }
            }

            // BY_HTTP_URL
            2 -> (data as HttpUrl).toString()

            // BY_ANDROID_RESOURCE_ID
            3 -> {
                val context = contextHolder.context
                val resId = (data as Number).toInt()
                try {
                    // An unknown id makes getResourceEntryName throw Resources.NotFoundException,
                    // which is caught below and turned into null.
                    if (context.resources.getResourceEntryName(resId) != null) {
                        Uri.parse("android.resource://${context.packageName}/$resId")
                    } else {
                        null
                    }
                } catch (e: Resources.NotFoundException) {
                    null
                }
            }

            // BY_ANDROID_RESOURCE_URI
            4 -> {
                val uri = data as Uri
                if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE && !uri.authority.isNullOrBlank() &&
                    uri.pathSegments.size == 2
                ) {
                    val authority = uri.authority.orEmpty()
                    // An unknown package name makes this throw NameNotFoundException, which is not
                    // caught here.
                    val resources = contextHolder.context.packageManager.getResourcesForApplication(authority)
                    val type = uri.pathSegments.getOrNull(0)
                    val name = uri.pathSegments.getOrNull(1)
                    val id = resources.getIdentifier(name, type, authority)

                    when (id) {
                        0 -> error("Invalid android.resource URI: $uri")
                        else -> Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$authority/$id")
                    }
                } else {
                    null
                }
            }

            // BY_STRING
            else -> Uri.parse(data as String)
        }
}
