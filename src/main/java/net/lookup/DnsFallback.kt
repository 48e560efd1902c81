package net.lookup

import java.net.UnknownHostException

/**
 * What a lookup does when no source found an address: it fails with UnknownHostException, so
 * OkHttp reports the host as unreachable. kind is the number the caller passes (ServiceFactory
 * gives 28); the failure does not depend on it.
 */
class DnsFallback(val kind: Int) {
    fun fail(hostname: String): Nothing = throw UnknownHostException("No address for $hostname")
}
