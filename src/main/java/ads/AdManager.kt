package ads

/** Entry MainActivity touches so the ad adapter exists before the ad observers are attached. */
object AdManager {
    /** The adapter, created on first read (null when none can be built). */
    @JvmStatic
    val holder: BaseAdAdapter?
        get() = AdProvider.getAdManager()
}
