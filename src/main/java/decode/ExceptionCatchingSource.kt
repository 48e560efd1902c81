package decode

import okio.Buffer
import okio.ForwardingSource
import okio.Source

/**
 * Wraps a source so that a read error is kept in [exception] and the read reports the end of the
 * data instead; BitmapFactory then fails quietly and the decoder rethrows the kept error.
 */
class ExceptionCatchingSource(delegate: Source) : ForwardingSource(delegate) {

    var exception: Exception? = null
        private set

    override fun read(sink: Buffer, byteCount: Long): Long {
        return try {
            super.read(sink, byteCount)
        } catch (e: Exception) {
            exception = e
            -1L
        }
    }
}
