@file:JvmName("PipelineSupport")

package http.support

import http.pipeline.HttpResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.jalvovia.pipeline.HttpRequestContext
import java.nio.ByteBuffer
import java.nio.charset.Charset

/** The request [response] answers. */
fun requestOf(response: HttpResponse): HttpRequestContext = response.call.request

/** Reads the whole body of [response] as bytes. */
suspend fun transformBody(response: HttpResponse): ByteArray =
    withContext(Dispatchers.IO) { response.content.toInputStream().use { it.readBytes() } }

/**
 * Reads the body of [response] as text, in the charset its Content-Type names, else in
 * [fallbackCharset].
 */
suspend fun parseBody(response: HttpResponse, fallbackCharset: Charset): String {
    val named = response.headers.get("Content-Type")
        ?.split(';')
        ?.map { it.trim() }
        ?.firstOrNull { it.startsWith("charset=", ignoreCase = true) }
        ?.substringAfter('=')
        ?.trim('"')
    val charset = named?.let { runCatching { Charset.forName(it) }.getOrNull() } ?: fallbackCharset
    val decoder = charset.newDecoder()
    val bytes = transformBody(response)
    return decoder.decode(ByteBuffer.wrap(bytes)).toString()
}
