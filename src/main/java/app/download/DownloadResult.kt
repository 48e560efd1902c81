package app.download

/**
 * What a download flow emits when it ends: [Success] with the written path, or [Failed] with the
 * exception that stopped it.
 */
sealed class DownloadResult<out T>
