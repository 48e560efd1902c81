package config

import okhttp3.Dns
import okhttp3.Interceptor

/** What ApiClient builds its OkHttp client with: interceptors in order and an optional resolver. */
class ClientConfig {
    val interceptors = ArrayList<Interceptor>()
    var dnsResolver: Dns? = null
}
