package app.cache

import app.jigsaw.util.TimeProvider as currentTimeProvider
import okhttp3.CacheControl
import okhttp3.Request
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min

/**
 * Decides how to satisfy request. The pair returned by candidate is (request, null) for network
 * only, (null, cached) to serve the cache, and (conditional request, cached) to revalidate.
 */
class CacheStrategyFactory(
    val request: Request,
    val cacheResponse: Entry?
) {
    /** The server's time when the cached response was served, if known. */
    var servedDate: Date? = null
    var servedDateString: String? = null

    /** The last modified date of the cached response, if known. */
    var lastModified: Date? = null
    var lastModifiedString: String? = null

    /**
     * The expiration date of the cached response, if known. If both this field and the max age are
     * set, the max age is preferred.
     */
    var expires: Date? = null

    /** The timestamp when the cached HTTP request was first initiated. */
    var sentRequestMillis = 0L

    /** The timestamp when the cached HTTP response was first received. */
    var receivedResponseMillis = 0L

    /** Etag of the cached response. */
    var etag: String? = null

    /** Age of the cached response. */
    var ageSeconds = -1

    /** Uses the HTTP Date, Last-Modified, Expires, ETag and Age headers to set caching fields. */
    init {
        if (cacheResponse != null) {
            this.sentRequestMillis = cacheResponse.sentRequestMillis
            this.receivedResponseMillis = cacheResponse.receivedResponseMillis

            val headers = cacheResponse.responseHeaders
            for (i in 0 until headers.size) {
                val fieldName = headers.name(i)
                when {
                    "Date".equals(
                        fieldName,
                        ignoreCase = true
                    ) -> {
                        servedDate = headers.getDate("Date")
                        servedDateString = headers.value(i)
                    }

                    "Expires".equals(
                        fieldName,
                        ignoreCase = true
                    ) -> expires = headers.getDate("Expires")
                    "Last-Modified".equals(
                        fieldName,
                        ignoreCase = true
                    ) -> {
                        lastModified = headers.getDate("Last-Modified")
                        lastModifiedString = headers.value(i)
                    }

                    "ETag".equals(
                        fieldName,
                        ignoreCase = true
                    ) -> etag = headers.value(i)
                    "Age".equals(
                        fieldName,
                        ignoreCase = true
                    ) -> {
                        // Clamped to the non-negative Int range; -1 when unparsable.
                        val age = headers.value(i).toLongOrNull()
                        ageSeconds = if (age != null) {
                            when {
                                age > Int.MAX_VALUE -> Int.MAX_VALUE
                                age < 0L -> 0
                                else -> age.toInt()
                            }
                        } else {
                            -1
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns a strategy to satisfy [request] using [cacheResponse].
     */
    fun candidate(): BehaviorType {
        // No cached response.
        val cacheResponse = cacheResponse ?: return BehaviorType(request, null)

        // Drop the cached response if it's missing a required handshake.
        if (request.isHttps && !cacheResponse.isHttps) {
            return BehaviorType(request, null)
        }

        // If this response shouldn't have been stored, it should never be used
        // as a response source.
        val responseCaching = cacheResponse.cacheControlHolder.value
        // "Vary: *" means no later request can be shown to match the stored one.
        if (request.cacheControl.noStore || responseCaching.noStore ||
            cacheResponse.responseHeaders["Vary"] == "*"
        ) {
            return BehaviorType(request, null)
        }

        val requestCaching = request.cacheControl
        // The caller's own no-cache or validators take precedence. The request goes out unchanged
        // and the cache is not offered.
        if (requestCaching.noCache || request.header("If-Modified-Since") != null ||
            request.header("If-None-Match") != null
        ) {
            return BehaviorType(request, null)
        }

        val ageMillis = cacheResponseAge()
        var freshMillis = computeFreshnessLifetime(responseCaching)

        if (requestCaching.maxAgeSeconds != -1) {
            // A request max-age can only shorten freshness, never extend it.
            freshMillis = min(freshMillis, TimeUnit.SECONDS.toMillis(requestCaching.maxAgeSeconds.toLong()))
        }

        var minFreshMillis: Long = 0
        if (requestCaching.minFreshSeconds != -1) {
            minFreshMillis = TimeUnit.SECONDS.toMillis(requestCaching.minFreshSeconds.toLong())
        }

        var maxStaleMillis: Long = 0
        // must-revalidate on the response makes the request's max-stale ignored.
        if (!responseCaching.mustRevalidate && requestCaching.maxStaleSeconds != -1) {
            maxStaleMillis = TimeUnit.SECONDS.toMillis(requestCaching.maxStaleSeconds.toLong())
        }

        // Strict comparison. For example, age 30 s + min-fresh 10 s = 40 s < fresh 60 s + stale 0
        // → serve from cache. At exactly equal sums it revalidates.
        if (!responseCaching.noCache && ageMillis + minFreshMillis < freshMillis + maxStaleMillis) {
            return BehaviorType(null, cacheResponse)
        }

        // Find a condition to add to the request. If the condition is satisfied, the response body
        // will not be transmitted.
        val requestBuilder = request.newBuilder()
        when {
            // Validator priority is ETag, then Last-Modified, then Date. Each string is set in
            // init alongside its value, so the assertions hold.
            etag != null -> requestBuilder.addHeader("If-None-Match", etag!!)
            lastModified != null -> requestBuilder.addHeader(
                "If-Modified-Since",
                lastModifiedString!!
            )

            servedDate != null -> requestBuilder.addHeader(
                "If-Modified-Since",
                servedDateString!!
            )

            else -> return BehaviorType(request, null) // No condition! Make a regular request.
        }

        val conditionalRequest = requestBuilder.build()

        // The cached entry is returned with the conditional request so a not-modified reply can
        // reuse it.
        return BehaviorType(conditionalRequest, cacheResponse)
    }

    /**
     * 缓存内容的年龄, 以毫秒为单位。
     */
    private fun cacheResponseAge(): Long = run {
        val servedDate = servedDate
        val apparentReceivedAge = when {
            // Clamped so a served date later than receipt (clock skew) cannot make the age
            // negative.
            servedDate != null -> max(0L, receivedResponseMillis - servedDate.time)
            else -> 0L
        }
        val receivedAge = when {
            ageSeconds != -1 -> max(apparentReceivedAge, TimeUnit.SECONDS.toMillis(ageSeconds.toLong()))
            else -> apparentReceivedAge
        }
        val responseDuration = receivedResponseMillis - sentRequestMillis
        val residentDuration = currentTimeProvider() - receivedResponseMillis
        // For example: served 2 s before receipt, Age 5 s, 1 s round trip, stored 10 s → max(2000,
        // 5000) + 1000 + 10000 = 16000 ms.
        receivedAge + responseDuration + residentDuration
    }

    /**
     * Returns the number of milliseconds that the response was fresh for, starting from the served
     * date.
     */
    private fun computeFreshnessLifetime(responseCaching: CacheControl): Long = run {
        val servedDate = servedDate
        val expires = expires
        val lastModified = lastModified

        when {
            // Precedence: response max-age, then Expires, then the Last-Modified heuristic;
            // otherwise 0, which always forces revalidation.
            responseCaching.maxAgeSeconds != -1 -> TimeUnit.SECONDS.toMillis(responseCaching.maxAgeSeconds.toLong())

            expires != null -> {
                val servedMillis = servedDate?.time ?: receivedResponseMillis
                val delta = expires.time - servedMillis
                // An Expires at or before the served time gives zero freshness.
                if (delta > 0) delta else 0L
            }

            lastModified != null && request.url.query == null -> {
                // The max age defaults to 10% of the document's age at the time it was served.
                // Not used for URIs containing a query.
                val servedMillis = servedDate?.time ?: sentRequestMillis
                val delta = servedMillis - lastModified.time
                // For example, served 100 days after last modification → fresh for 10 days.
                if (delta > 0) delta / 10 else 0L
            }

            else -> 0L
        }
    }
}
