package decode

import java.io.IOException
import okio.Buffer
import okio.Source
import okio.Timeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ExceptionCatchingSourceTest {

    // A failing read is kept for the decoder to rethrow and reported to the reader as the end of data.
    @Test
    fun readErrorIsKeptAndEndsTheData() {
        val failure = IOException("broken pipe")
        val source = ExceptionCatchingSource(object : Source {
            override fun read(sink: Buffer, byteCount: Long): Long = throw failure
            override fun timeout() = Timeout.NONE
            override fun close() {}
        })
        assertEquals(-1L, source.read(Buffer(), 8L))
        assertSame(failure, source.exception)
    }
}
