package decode

import java.io.InputStream

/**
 * The stream handed to ExifInterface. It passes every call to [delegate], but answers
 * [available] with a large number: a peeked okio stream only reports what is buffered so far, and
 * the EXIF reader must not take that for the end of the image.
 */
class ExifInputStream(private val delegate: InputStream) : InputStream() {

    override fun read(): Int = delegate.read()

    override fun read(b: ByteArray): Int = delegate.read(b)

    override fun read(b: ByteArray, off: Int, len: Int): Int = delegate.read(b, off, len)

    override fun skip(n: Long): Long = delegate.skip(n)

    override fun available(): Int = 1024 * 1024 * 1024

    override fun close() = delegate.close()
}
