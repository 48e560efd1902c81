package app.download

import net.landevex.ErrorInterceptor
import net.landevex.RetryInterceptor
import net.resolver.DnsSource
import network.ApiClient
import retrofit2.Retrofit

/**
 * The Retrofit the downloader asks its file API of: the content server's client with up to three
 * retries, the app's DNS and error mapping (the same set-up as the app's other download client).
 */
object RetrofitFactory {
    private val retrofit by lazy {
        val client = ApiClient()
        client.baseUrl = "https://api.example/"
        client.addInterceptor(RetryInterceptor(3, 0L))
        client.settings.dnsResolver = DnsSource()
        client.addInterceptor(ErrorInterceptor())
        client.buildRetrofit()
    }

    fun getDefault(): Retrofit = retrofit
}
