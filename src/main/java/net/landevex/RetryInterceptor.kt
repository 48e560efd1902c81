/*
 * Resends a request whose response is not successful, closing each failed response before trying
 * again.
 */
package net.landevex

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class RetryInterceptor(
    private val maxRetries: Int = 3,
    private val retryDelayMillis: Long = 0
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response = chain.proceed(request)
        var tryCount = 0
        var exception: IOException? = null

        // One first call plus up to maxRetries more; with the default 3, at most four calls. An
        // exception from the first call is not caught here.
        while (!response.isSuccessful && tryCount < maxRetries) {
            try {
                response.close()
                response = chain.proceed(request)
            } catch (e: IOException) {
                exception = e
                // 仅在请求抛出异常后等待再重试
                if (retryDelayMillis > 0) {
                    Thread.sleep(retryDelayMillis)
                }
            }
            tryCount++
        }
        if (!response.isSuccessful) {
            response.close()
            // The last IOException from a retry is thrown if there was one; otherwise a new one
            // reports how many retries were made.
            throw (exception ?: IOException("Request failed after ${tryCount} attempts"))
        }
        return response
    }
}
