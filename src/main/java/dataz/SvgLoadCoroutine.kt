/*
 * Fetches the SVG on Dispatchers.IO because execute blocks, then, back on the caller's context,
 * calls onDrawableReady with the drawable, or onLoadCleared when the fetch returns null.
 */
package dataz

import app.image2.ImageCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Call

class SvgLoadCoroutine(
    private val callback: ImageCallback,
    private val loader: BannerAdWrapper,
    private val imageUrl: String,
    private val call: Call
) {

    suspend fun load() {
        val drawable = withContext(Dispatchers.IO) {
            ImageFetchCoroutine(loader, imageUrl, call).fetch()
        }
        drawable?.let { callback.onDrawableReady(it) } ?: callback.onLoadCleared()
    }
}
