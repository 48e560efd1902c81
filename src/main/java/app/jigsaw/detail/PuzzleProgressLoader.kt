package app.jigsaw.detail

import app.jigsaw.stats.DownloaderConfig
import app.jigsaw.action.StateCollector
import app.download.Downloader

/**
 * Downloads the given resource and hands the emitted values to a collector bound to this view model.
 */
suspend fun PictureGameViewModel.PuzzleProgressLoader(
    assetName: String,
    savePath: String,
) {
    // Suspends until the download flow completes. Every emission goes to a StateCollector tied to
    // savePath.
    DownloaderConfig.Default.download(assetName, savePath)
        .collect(StateCollector(7, this, savePath))
}
