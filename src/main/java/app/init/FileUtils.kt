/*
 * Wraps common file, stream and address work in helpers that mostly swallow failures and report
 * them as null, false, an empty string or a silent no-op. Reads go through openStream, which picks
 * an Android raw resource, an app asset or a disk file from the argument's type and form, with
 * isLocalFilePath deciding which strings count as assets. Writes, copies and moves first create
 * missing parent directories. readText, writeText and copyFile close their streams through
 * closeQuietly in finally blocks.
 */
package app.init

import app.firestore.AppContextHolder
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.InetAddress
import java.nio.file.Files
import java.nio.file.Paths
import java.security.MessageDigest

object FileUtils {
    val HEX_DIGITS: CharArray = charArrayOf()

    fun writeText(path: String?, text: String) {
        // An empty text also returns early, so this never creates or truncates a file to zero
        // length.
        if (text.isEmpty() || path.isNullOrEmpty()) return
        val bytes = text.toByteArray(Charsets.UTF_8)
        val file = File(path)
        var fos: FileOutputStream? = null
        try {
            // Parent directories are created first because FileOutputStream cannot open a file in
            // a missing directory; any failure here or during the write is discarded.
            file.parentFile?.takeIf { !it.exists() }?.mkdirs()
            fos = FileOutputStream(file)
            fos.write(bytes, 0, bytes.size)
            fos.flush()
        } catch (_: Exception) {
        } finally {
            closeQuietly(fos)
        }
    }

    fun readText(uri: String?): String? {
        val baos = ByteArrayOutputStream()
        var stream: InputStream? = null
        return try {
            stream = openStream(uri)
            // The finally block still runs after this early return.
            if (stream == null) return null
            val buffer = ByteArray(4096)
            while (true) {
                val read = stream.read(buffer)
                if (read == -1) break
                baos.write(buffer, 0, read)
            }
            // Bytes are decoded only after all reads finish, so a multi-byte UTF-8 character split
            // across two 4096-byte reads stays intact.
            String(baos.toByteArray(), Charsets.UTF_8)
        } catch (_: IOException) {
            null
        } finally {
            closeQuietly(baos)
            closeQuietly(stream)
        }
    }

    @JvmStatic
    fun digestHex(text: String): String {
        return try {
            val input = text.toByteArray(Charsets.UTF_8)
            val digest = MessageDigest.getInstance("").apply { reset() }
            digest.update(input)
            val raw = digest.digest()
            // Each byte yields two characters, high nibble first, so the text is twice the digest
            // length; masking with 0xF removes sign extension, so byte 0xAB (-85) picks index 10
            // and then index 11.
            val chars = CharArray(raw.size shl 1)
            var index = 0
            for (byte in raw) {
                val value = byte.toInt()
                chars[index++] = HEX_DIGITS[(value shr 4) and 0xF]
                chars[index++] = HEX_DIGITS[value and 0xF]
            }
            String(chars)
        } catch (_: Exception) {
            ""
        }
    }

    fun deletePath(path: String?) {
        if (path.isNullOrEmpty()) return
        deleteRecursive(File(path), true)
    }

    fun moveFile(fromPath: String, toPath: String): Boolean {
        val fromFile = File(fromPath)
        val toFile = File(toPath)
        return runCatching {
            toFile.parentFile?.takeIf { !it.exists() }?.mkdirs()
            // When renameTo fails, for example across file systems, the source is copied with
            // overwrite and then deleted; true is returned once the copy succeeds, whatever the
            // delete reports.
            if (!fromFile.renameTo(toFile)) {
                fromFile.copyTo(toFile, overwrite = true)
                fromFile.delete()
            }
            true
        }.getOrDefault(false)
    }

    fun toInetAddress(hostname: String?, ip: String?): InetAddress? {
        return runCatching {
            InetAddress.getByAddress(
                hostname,
                ip!!.split(".")
                    .dropLastWhile { it.isEmpty() }
                    .map { it.toInt().toByte() }
                    .toByteArray()
            )
        }.getOrNull()
    }

    // True for asset-relative paths: not absolute, not content/http, and not a non-asset file URI.
    fun isLocalFilePath(value: String?): Boolean {
        val path = value.orEmpty()
        // Trimming drops spaces and control characters, so "  " counts as not local.
        if (path.trim { it <= ' ' }.isEmpty()) return false
        if (path.startsWith("/") || path.startsWith("content://")) return false
        return !path.startsWith("http") && (!path.startsWith("file://") || path.startsWith("file:///android_asset"))
    }

    fun closeQuietly(closeable: Closeable?) {
        // Errors from close are discarded, so cleanup in a finally block never replaces the result
        // already computed.
        runCatching { closeable?.close() }
    }

    // Opens a raw resource id, an asset path or a file on disk.
    fun openStream(resource: Any?): InputStream? {
        return try {
            when (resource) {
                is Int -> AppContextHolder.appContext.resources.openRawResource(resource)
                is String -> {
                    if (isLocalFilePath(resource)) {
                        val assetPath = if (resource.startsWith("file:///android_asset/")) {
                            resource.substring("file:///android_asset/".length)
                        } else resource
                        AppContextHolder.appContext.assets.open(assetPath)
                    } else if (resource.isNotEmpty() && runCatching { File(resource).exists() }.getOrDefault(false)) {
                        Files.newInputStream(Paths.get(resource))
                    } else null
                }
                else -> {
                    resource as String?
                    null
                }
            }
        } catch (_: IOException) {
            null
        }
    }

    fun deleteRecursive(target: File, deleteSelf: Boolean): Boolean {
        return runCatching {
            var ok = true
            if (target.isDirectory) {
                target.list()?.forEach { child ->
                    ok = deleteRecursive(File(target, child), true) && ok
                    // The first child that cannot be deleted ends the walk and makes the whole
                    // call return false, leaving later siblings in place.
                    if (!ok) return false
                }
            }
            // With deleteSelf false, only the contents are removed and the directory itself is
            // kept.
            if (deleteSelf) ok = target.delete() && ok
            ok
        }.getOrDefault(false)
    }

    fun copyFile(from: File, to: File) {
        var input: FileInputStream? = null
        var output: FileOutputStream? = null
        try {
            to.parentFile?.takeIf { !it.exists() }?.mkdirs()
            input = FileInputStream(from)
            output = FileOutputStream(to)
            // The whole source goes through a single transferTo call; any failure, including a
            // missing source, is swallowed and gives the caller no signal.
            input.channel.transferTo(0, input.channel.size(), output.channel)
        } catch (_: Throwable) {
        } finally {
            closeQuietly(input)
            closeQuietly(output)
        }
    }
}
