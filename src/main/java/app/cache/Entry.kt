/*
 * Holds the stored metadata of a cached HTTP response: when the request was sent, when the
 * response arrived, whether it came over TLS, and its headers. An entry is built either from a
 * live okhttp Response or by reading back a line-based record, and writeTo emits exactly the
 * layout the stream constructor parses: two timestamps, a 0 or 1 flag, a header count, then one
 * "name: value" line per header.
 */
package app.cache

import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.Response
import okio.BufferedSink
import okio.BufferedSource
import java.io.IOException

class Entry {
    val responseHeaders: Headers
    /**
     * Cache-Control is parsed once, on first access, with no locking, so an entry should not be
     * read from several threads at once.
     */
    val cacheControlHolder = lazy(LazyThreadSafetyMode.NONE) { CacheControl.parse(responseHeaders) }
    val contentTypeHolder = lazy(LazyThreadSafetyMode.NONE) { responseHeaders["Content-Type"] }
    val sentRequestMillis: Long

    val receivedResponseMillis: Long

    val isHttps: Boolean

    @Throws(IOException::class)
    constructor(source: BufferedSource) {
        sentRequestMillis =
            source.readUtf8LineStrict().toLong()
        receivedResponseMillis =
            source.readUtf8LineStrict().toLong()
        val handshakeLine = source.readUtf8LineStrict()
        // Any positive number counts as HTTPS, though writeTo only ever writes 1 or 0.
        isHttps = handshakeLine.toInt() > 0
        responseHeaders = run {
            val headersLine = source.readUtf8LineStrict()
            // A non-numeric count line makes toInt throw NumberFormatException.
            headersLine.toInt().let { headerCount ->
                Headers.Builder().apply {
                    repeat(headerCount) {
                        val line = source.readUtf8LineStrict()
                        // Splitting at the first colon lets header values themselves contain
                        // colons.
                        val index = line.indexOf(':')
                        require(index != -1) { "Unexpected header: $line" }
                        addUnsafeNonAscii(line.substring(0, index).trim(), line.substring(index + 1))
                    }
                }.build()
            }
        }
    }

    constructor(response: Response) {
        sentRequestMillis = response.sentRequestAtMillis
        receivedResponseMillis = response.receivedResponseAtMillis
        // A non-null handshake means the response arrived over TLS.
        isHttps = response.handshake != null
        responseHeaders = response.headers
    }

    /**
     * The field order here must stay in step with the stream constructor, or stored entries can no
     * longer be read back.
     */
    @Throws(IOException::class)
    fun writeTo(sink: BufferedSink) {
        sink.writeDecimalLong(sentRequestMillis).writeByte('\n'.code)
        sink.writeDecimalLong(receivedResponseMillis).writeByte('\n'.code)
        sink.writeDecimalLong(if (isHttps) 1L else 0L).writeByte('\n'.code)
        sink.writeDecimalLong(responseHeaders.size.toLong()).writeByte('\n'.code)
        for (index in 0 until responseHeaders.size) {
            sink.writeUtf8(responseHeaders.name(index)).writeUtf8(": ")
                .writeUtf8(responseHeaders.value(index)).writeByte('\n'.code)
        }
    }
}
