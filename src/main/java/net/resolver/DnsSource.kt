package net.resolver

import okhttp3.Dns
import java.net.InetAddress

/**
 * The first place a host name is looked up. Public DNS providers and fixed addresses are never
 * asked here: every lookup goes through the system resolver, so a hosts entry or a resolver
 * setting on this machine decides where a name points.
 */
class DnsSource : Dns {
    override fun lookup(hostname: String): List<InetAddress> = runCatching {
        Dns.SYSTEM.lookup(hostname)
    }.getOrElse {
        emptyList()
    }
}
