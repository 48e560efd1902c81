/*
 * Downloads url into filename, passing each emission to a case-0 StateCollector bound to content.
 */
package app.jigsaw.action

import app.jigsaw.stats.DownloaderConfig

suspend fun loadStateCollector(url: String, filename: String, content: JigsawPuzzleViewModel) {
    DownloaderConfig.Default.download(url, filename).collect(StateCollector(0, content, filename))
}
