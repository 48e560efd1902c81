/*
 * Runs the stored image request through the loader, suspending until it completes.
 */
package app.debug

import coil.ImageLoader
import coil.request.ImageRequest as WatermarkPainter

class StartupCoroutine(val loader: ImageLoader, val callback: WatermarkPainter) {
    suspend operator fun invoke() = loader.execute(callback)
}
