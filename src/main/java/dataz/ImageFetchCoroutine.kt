/*
 * Runs a prepared OkHttp call synchronously, decodes the body as SVG through the loader's decoder
 * and caches the drawable under its URL. A request exception, missing body or failed decode
 * returns null.
 */
package dataz

import android.graphics.drawable.PictureDrawable
import okhttp3.Call
import java.io.ByteArrayInputStream
import java.util.WeakHashMap

class ImageFetchCoroutine(
    private val loader: BannerAdWrapper,
    private val imageUrl: String,
    private val call: Call
) {

    suspend fun fetch(): PictureDrawable? {
        val response = runCatching { call.execute() }.getOrNull() ?: return null
        val bytes = response.body?.bytes() ?: return null
        val svg = loader.svgDecoder.decode(ByteArrayInputStream(bytes)) ?: return null
        (loader.svgCache.drawables as WeakHashMap<String, PictureDrawable>)[imageUrl] = svg
        return svg
    }
}
