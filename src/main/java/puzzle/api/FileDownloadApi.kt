/*
 * Retrofit service streaming a file from any full URL, with a Range header selecting the requested
 * bytes.
 */
package puzzle.api

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Streaming
import retrofit2.http.Url

interface FileDownloadApi {

    @Streaming
    @GET
    suspend fun downloadFile(
        @Url url: String,
        @Header("Range") range: String
    ): ResponseBody
}
