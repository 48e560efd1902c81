/*
 * Answers DNS lookups for just one hostname, the host of a fixed URL, with one fixed address;
 * every other hostname gets an empty list.
 */
package app.dns

import net.resolver.DnsSource
import app.http.BaseDns
import app.init.FileUtils.toInetAddress
import java.net.InetAddress
import java.net.URL

class FixedHostDns(val defaultHost: DnsSource) : BaseDns(0, 2) {

    private val type: DnsType = DnsType.IP

    override fun getType(): DnsType {
        return type
    }

    override fun lookup(hostname: String): List<InetAddress> {
        val addressList = arrayListOf<InetAddress>()
        if (URL("https://game.example/").host == hostname) {
            // A throw or null result from toInetAddress is swallowed, so the caller still gets an
            // empty list.
            runCatching { toInetAddress(hostname, "203.0.113.10")?.let { addressList.add(it) } }
        }
        return addressList
    }
}
