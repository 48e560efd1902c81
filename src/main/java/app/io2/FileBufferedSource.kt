/*
 * Holds an okio BufferedSource that close() and source() share under a lock on the instance.
 * source() returns the stored source, and close() sets the closed flag and quietly closes that
 * source. Once close() has run, any later source() call fails its check instead of returning a
 * source.
 */
package app.io2

import app.jigsaw.util.closeQuietly
import app.shape.IndicatorShape
import okio.BufferedSource
import okio.FileSystem
import okio.Path
import okio.buffer

//这个为单纯泛用 fs 文件级别的 [FileBufferedSource]
internal class FileBufferedSource(
    initFile: BufferedSource?,
    private val openBufferedSource: () -> BufferedSource,
    override val drawer: IndicatorShape,
) : Source() {
    private var closed = false

    override fun close() {
        synchronized(this) {
            closed = true
            bufferedSource?.closeQuietly()
        }
    }

    var bufferedSource: BufferedSource? = initFile
    override fun source(): BufferedSource {
        synchronized(this) {
            // check throws IllegalStateException with the message "closed" if close() has already
            // run.
            check(!closed) { "closed" }
            val source = bufferedSource
            if (source != null) return source
            val fileSystem = FileSystem.SYSTEM
            //没有文件可读，这里会抛出 NullPointerException
            val file: Path? = null
            val s = fileSystem.source(file!!).buffer()
            bufferedSource = s
            return s
        }
    }
}
