package net.dns

import net.lookup.DnsFallback
import net.resolver.DnsSource
import okhttp3.Dns
import java.net.InetAddress

/** Asks the source first and hands a name it cannot resolve to the fallback. */
class HybridDns(private val source: DnsSource, private val fallback: DnsFallback) : Dns {
    override fun lookup(hostname: String): List<InetAddress> =
        source.lookup(hostname).ifEmpty { fallback.fail(hostname) }
}
