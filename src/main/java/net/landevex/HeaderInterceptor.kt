/*
 * Adds each configured header to every outgoing request, with its value URL-encoded as UTF-8.
 */
package net.landevex

import java.net.URLEncoder

import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(private val addHeaders: LinkedHashMap<String, String>) : Interceptor {

    private val headersToRemove: MutableList<String>? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val build = request.newBuilder()
        headersToRemove?.let {
            it.forEach { key ->
                build.removeHeader(key)
            }
        }
        addHeaders.forEach {
            // addHeader appends, so a header already on the request keeps its old value as well; a
            // value such as "a b" is sent as "a+b".
            build.addHeader(it.key, URLEncoder.encode(it.value, "utf-8"))
        }
        return chain.proceed(build.build())
    }

}
