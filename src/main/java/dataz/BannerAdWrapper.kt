package dataz

import app.image2.ImageCallback
import app.image2.ImageLoader
import app.image2.LoadTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Loads SVG images: a cached drawable is handed over at once; otherwise the url is fetched over
 * [client], decoded by [svgDecoder] and cached in [svgCache] (see [SvgLoadCoroutine]).
 */
class BannerAdWrapper(
    private val client: OkHttpClient,
    val svgDecoder: SvgDecoder
) : ImageLoader {
    val svgCache = SvgCache()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun loadImage(uri: String, callback: ImageCallback): LoadTask {
        svgCache.drawables[uri]?.let {
            callback.onDrawableReady(it)
            return LoadTask { }
        }
        val call = client.newCall(Request.Builder().url(uri).build())
        scope.launch { SvgLoadCoroutine(callback, this@BannerAdWrapper, uri, call).load() }
        return CallCanceller(call)
    }

    override fun loadImageBytes(uri: String, callback: ImageCallback): LoadTask = loadImage(uri, callback)

    override fun hasSvgSupport(): Boolean = true
}
