package app.jigsaw.stats

import app.download.Downloader

/** The app's downloaders: [Default] fetches puzzles' source images (select screen, play load). */
object DownloaderConfig {
    object Default : Downloader()
}
