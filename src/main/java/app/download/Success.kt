/*
 * Result carrying a value; download tasks put the output path here.
 */
package app.download

data class Success<out T>(val data: T) : DownloadResult<T>()
