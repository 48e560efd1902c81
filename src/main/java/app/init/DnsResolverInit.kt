@file:JvmName("DnsResolverInit")

package app.init

import app.dns.ProviderDns
import app.firestore.AppContextHolder
import com.alibaba.pdns.DNSResolver

/** Starts Alibaba's resolver once, before ProviderDns first asks it. */
fun prepareDnsResolver() {
    if (ProviderDns.initialized) return
    DNSResolver.init(AppContextHolder.appContext)
    ProviderDns.initialized = true
}
