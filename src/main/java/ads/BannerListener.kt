package ads

/** Listens to a banner shown through [BaseAdAdapter.showBanner]. */
interface BannerListener
