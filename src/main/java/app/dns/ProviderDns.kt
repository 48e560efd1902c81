/*
 * Resolves hostnames through a backend picked by mode: 0 uses the Alibaba DNSResolver after
 * prepareDnsResolver, 1 queries Google's DNS-over-HTTPS JSON endpoint, and any other value uses
 * OkHttp's system resolver. mode also sets the DnsType reported by getType. Each branch catches
 * its exceptions and returns an empty or partial list instead of throwing.
 */
package app.dns

import app.http.BaseDns
import app.init.prepareDnsResolver
import util.closeQuietly
import app.init.FileUtils.toInetAddress
import com.alibaba.pdns.DNSResolver
import com.google.gson.Gson
import com.renleria.framework.network.dns.GoogleDnsBean
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.URL
import okhttp3.Dns

class ProviderDns(private val mode: Int) : BaseDns(0, 2) {

    private val type: DnsType = when (mode) {
        0 -> DnsType.Ali
        1 -> DnsType.Google
        2 -> DnsType.System
        else -> DnsType.Ali
    }

    override fun getType(): DnsType {
        return type
    }

    override fun lookup(hostname: String): List<InetAddress> {
        when (mode) {
            0 -> { //Ali
                return runCatching {
                    prepareDnsResolver()
                    val ip = DNSResolver.getInstance().getIPV4ByHost(hostname)
                    // Because runCatching is inline, this return leaves lookup itself, giving an
                    // empty list when no IPv4 address is known.
                    if (ip.isNullOrEmpty()) {
                        return emptyList()
                    }
                    val list = arrayListOf<InetAddress>()
                    toInetAddress(hostname, ip)?.let { list.add(it) }
                    list
                }.getOrElse {
                    emptyList()
                }
            }

            1 -> { // Google
                val list = arrayListOf<InetAddress>()
                var reader: BufferedReader? = null
                return runCatching {
                    val url =
                        URL("https://dns.google/resolve?name=${hostname}").openConnection() as HttpURLConnection
                    // Connecting and each read may wait up to 30 seconds.
                    url.connectTimeout = 30000
                    url.readTimeout = 30000
                    url.requestMethod = "GET"

                    reader = BufferedReader(InputStreamReader(url.inputStream))
                    val sb = StringBuilder()
                    var line: String? = ""
                    // Joins the body's lines without separators, then parses the whole text as one
                    // JSON document.
                    while (reader!!.readLine().also { line = it } != null) {
                        sb.append(line)
                    }
                    val answerList =
                        Gson().fromJson(sb.toString(), GoogleDnsBean::class.java).answerList
                    answerList?.forEach { bean ->
                        bean.data?.let { data ->
                            toInetAddress(hostname, data)?.let { address ->
                                when (address) {
                                    is Inet4Address -> {
                                        // Each IPv4 goes to index 0 and each IPv6 to the end, so
                                        // answers A1, AAAA, A2 become [A2, A1, AAAA].
                                        list.add(0, address) // 顶部是 Ipv4 地址
                                    }

                                    is Inet6Address -> {
                                        list.add(address)
                                    }

                                    else -> {}
                                }
                            }
                        }
                    }
                    list
                }.getOrElse {
                    // On any failure, such as a timeout or bad JSON, returns the addresses
                    // collected before it.
                    list
                }.also {
                    // Runs after both outcomes; reader is still null if opening the stream failed.
                    reader.closeQuietly()
                }
            }

            else -> { // System
                return runCatching {
                    // Errors such as an unknown host become an empty list.
                    Dns.SYSTEM.lookup(hostname)
                }.getOrElse {
                    emptyList()
                }
            }
        }
    }

    companion object {
        @JvmField
        var initialized = false
    }
}
