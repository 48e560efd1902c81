package util

import java.io.Closeable

/** Closes the stream if there is one; a failing close is swallowed. */
fun Closeable?.closeQuietly() {
    try {
        this?.close()
    } catch (_: Exception) {
    }
}
