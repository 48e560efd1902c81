package app.image2

import android.graphics.Bitmap
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Two results are the same image when bitmap, sample size and uri match; the bytes do not count. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ImageResultTest {

    @Test
    fun equalityAndHashIgnoreBytesButNotSampleSize() {
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        val uri = Uri.parse("file:///a.png")
        val a = ImageResult(bitmap, byteArrayOf(1, 2), uri, 2)
        val b = ImageResult(bitmap, byteArrayOf(9), uri, 2)
        assertEquals(a, b)
        assertEquals(a.hashCode(), b.hashCode())
        assertNotEquals(a, ImageResult(bitmap, byteArrayOf(1, 2), uri, 4))
    }
}
