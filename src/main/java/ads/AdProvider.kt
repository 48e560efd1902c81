package ads

import app.init.ServiceFactory

/**
 * Singleton that lazily creates the [BaseAdAdapter] and fetches the advertising id through it.
 */
object AdProvider {

    @JvmField
    val adManagerLazy = lazy(ServiceFactory(3))

    @JvmField
    var initialized = false

    init {
        // The returned value is not kept. This runs once, when the object is first loaded.
        lazy(ServiceFactory(4))
        initialized = true
    }

    /**
     * Retrieves or initializes the [BaseAdAdapter] instance.
     *
     * @return The ad adapter, or null if none is available
     */
    @JvmStatic
    fun getAdManager(): BaseAdAdapter? = adManagerLazy.value as BaseAdAdapter?

    /** The same adapter as [getAdManager], under the name its callers use. */
    @JvmStatic
    fun adapter(): BaseAdAdapter? = getAdManager()

    /** The same adapter, under the names MainActivity and the ad trackers use. */
    @JvmStatic
    fun getDelegate(): BaseAdAdapter? = getAdManager()

    @JvmStatic
    fun currentAdManager(): BaseAdAdapter? = getAdManager()

    suspend fun fetchAdsId(): String? {
        // Returns null when there is no adapter or when creating it or fetching the id throws.
        return runCatching { getAdManager()?.getAdsId() }.getOrNull()
    }
}
