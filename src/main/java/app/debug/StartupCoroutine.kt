package app.debug

import render.WatermarkPainter

class StartupCoroutine(val loader: ImageLoader, val callback: WatermarkPainter) {
    /**
     * Suspends until loader.load returns, passing the callback on.
     */
    suspend operator fun invoke() = loader.load(callback, 1)
}
