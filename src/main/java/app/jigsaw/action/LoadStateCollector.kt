package app.jigsaw.action

import app.download.Downloader
import app.jigsaw.stats.DownloaderConfig

suspend fun loadStateCollector(url: String, filename: String, content: JigsawPuzzleViewModel) {
    // This suspends until the download flow completes.
    Downloader.download(DownloaderConfig.Default, url, filename).collect(ContentCollector(0, content, filename))
}
