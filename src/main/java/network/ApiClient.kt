package network

import config.ClientConfig

import com.google.gson.Gson

import concurrent.ExecutorHolder

import retrofit2.converter.gson.GsonConverterFactory

import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit

/**
 * Configures and builds Retrofit for network communication.
 */
class ApiClient {

    val settings = ClientConfig()

    var baseUrl: String = ""

    var gsonEnabled: Boolean = true

    /** When set, each request and its answer code are written to the log. */
    var logging: Boolean = false

    fun buildRetrofit(): Retrofit {
        val builder = Retrofit.Builder()

        if (gsonEnabled) {
            val gson = Gson()
            builder.addConverterFactory(GsonConverterFactory.create(gson))
        }

        builder.client(buildOkHttpClient())
        // Retrofit rejects an invalid base URL, so the empty default must be replaced before
        // building. The setting puzzle.server (a system property) points the client at a content
        // server on this machine instead.
        builder.baseUrl(System.getProperty("puzzle.server") ?: baseUrl)

        return builder.build()
    }

    fun addInterceptor(interceptor: Interceptor) {
        settings.interceptors.add(interceptor)
    }

    private fun buildOkHttpClient(): OkHttpClient {
        val config = settings
        val client = OkHttpClient.Builder()
        // All three timeouts are fixed at 30 seconds.
        client.readTimeout(30L, TimeUnit.SECONDS)
        client.writeTimeout(30L, TimeUnit.SECONDS)
        client.connectTimeout(30L, TimeUnit.SECONDS)

        val executor = ExecutorHolder.executor.value
        // The cast throws ClassCastException unless the shared executor is a ThreadPoolExecutor.
        val dispatcher = Dispatcher(executor as ThreadPoolExecutor)
        client.dispatcher(dispatcher)

        // Interceptors run in list order, and ones added after buildRetrofit miss this client.
        for (i in config.interceptors) {
            client.addInterceptor(i)
        }

        if (logging) {
            client.addInterceptor { chain ->
                val request = chain.request()
                android.util.Log.d("ApiClient", "--> ${request.method} ${request.url}")
                chain.proceed(request).also {
                    android.util.Log.d("ApiClient", "<-- ${it.code} ${request.url}")
                }
            }
        }

        if (config.dnsResolver != null) {
            client.dns(config.dnsResolver!!)
        }

        return client.build()
    }
}
