package app.io2

import app.shape.IndicatorShape
import okio.BufferedSource
import java.io.Closeable

/**
 * Image bytes to decode: a buffered source opened on demand, with what is known about its origin.
 * Closing releases the source.
 */
internal abstract class Source : Closeable {
    abstract val drawer: IndicatorShape

    abstract fun source(): BufferedSource
}
