/*
 * Result carrying the exception that ended a download.
 */
package app.download

data class Failed(val error: Exception) : DownloadResult<Nothing>()
