/*
 * Builds three Coil requests for the same data with automatic precision, differing only in an
 * explicit size and an ImageView target. It checks which of them allowInexactSize accepts.
 */
package app.jigsaw.util

import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import coil.request.ImageRequest
import coil.size.Precision
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** With automatic precision, only a display-sized load (no size, no view target) may come back inexact. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RequestUtilsTest {

    @Test
    fun automaticPrecisionAllowsInexactOnlyForDisplaySizedLoads() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // No size and no target: the only one of the three expected to allow an inexact size.
        val displaySized = ImageRequest.Builder(context).data("x").precision(Precision.AUTOMATIC).build()
        // A fixed 100x100 size makes the size exact.
        val fixedSize = ImageRequest.Builder(context).data("x").precision(Precision.AUTOMATIC).size(100, 100).build()
        // A view target together with a fixed size also stays exact.
        val intoView = ImageRequest.Builder(context).data("x").precision(Precision.AUTOMATIC)
            .target(ImageView(context)).size(100, 100).build()
        assertTrue(RequestUtils.allowInexactSize(displaySized))
        assertFalse(RequestUtils.allowInexactSize(fixedSize))
        assertFalse(RequestUtils.allowInexactSize(intoView))
    }
}
