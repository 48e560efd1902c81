/*
 * Adds a sign query parameter to each request that has query parameters. The parameters are sorted
 * by name, joined as name=value pairs with &, prefixed with the native sign value and digested
 * into hex.
 */
package net.landevex

import app.init.FileUtils

import com.renleria.framework.jni.JigsawJNI

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 请求签名拦截器
 */
class SignInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val urlBuilderER = request.url
        val names = urlBuilderER.queryParameterNames
        // Requests without query parameters are sent unsigned.
        if (names.isEmpty()) {
            return chain.proceed(request)
        }
        val strs: MutableList<String> = names.toMutableList()
        val sb = StringBuilder()
        // Sorting gives a fixed order, so b=2 and a=1 always sign as "a=1&b=2".
        strs.sort()
        for (name in strs) {
            if (sb.isNotEmpty()) {
                sb.append("&")
            }
            sb.append(name)
            // A parameter with no value contributes only its name; for repeated names only the
            // first value is used.
            val value = urlBuilderER.queryParameter(name) ?: continue
            sb.append("=").append(value)
        }
        val signValue = JigsawJNI.signValue()
        val sign = FileUtils.digestHex(signValue + sb)
        val signURL = urlBuilderER.newBuilder().addQueryParameter("sign", sign).build()
        return chain.proceed(request.newBuilder().url(signURL).build())
    }
}
