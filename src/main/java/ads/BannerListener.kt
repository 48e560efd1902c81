package ads

/** Listens to a banner shown through [BaseAdAdapter.showBanner]. */
interface BannerListener {
    /** The banner's ad was loaded. */
    fun onLoaded() {}

    /** The banner's ad failed to load. */
    fun onError() {}
}
