package app.http

import app.dns.DnsType
import okhttp3.Dns

/**
 * A resolver that says which provider it asks (app.dns.ProviderDns, app.dns.FixedHostDns). The two
 * numbers are the settings each subclass passes up (both pass 0 and 2); nothing reads them yet.
 */
abstract class BaseDns(@JvmField val first: Int, @JvmField val second: Int) : Dns {
    abstract fun getType(): DnsType
}
