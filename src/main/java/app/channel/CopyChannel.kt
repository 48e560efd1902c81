package app.channel

import io.ktor.utils.io.mpon6vm_2
import io.ktor.utils.io.pw9n6o3_2

/**
 * Copies bytes from [source] to [destination] until the source is drained or [limit] bytes have
 * gone over, then flushes the destination; gives how many bytes were copied.
 */
suspend fun copyChannel(destination: mpon6vm_2, source: pw9n6o3_2, limit: Long): Long {
    val buffer = ByteArray(8192)
    var copied = 0L
    while (copied < limit) {
        val wanted = minOf(buffer.size.toLong(), limit - copied).toInt()
        val read = source.readAvailable(buffer, 0, wanted)
        if (read < 0) break
        destination.writeFully(buffer, 0, read)
        copied += read
    }
    destination.flush()
    return copied
}
