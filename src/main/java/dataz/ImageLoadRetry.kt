package dataz

import app.image2.ImageCallback
import app.image2.LoadTask

/**
 * The reload reuses the same callback, so it may be invoked again.
 */
class ImageLoadRetry(
    private val loader: BannerAdWrapper,
    private val imageUrl: String,
    private val callback: ImageCallback
) : LoadTask {

    // cancelling starts loading the same image again
    override fun cancel() {
        loader.loadImage(imageUrl, callback)
    }
}
