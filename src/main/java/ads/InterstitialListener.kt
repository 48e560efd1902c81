package ads

/** Listens to the interstitial ads of an adapter; see [BaseAdAdapter.addInterstitialListener]. */
interface InterstitialListener
