package remoteconfig

import ads.AdConfig

/** The ad config that Application hands to the ad adapter at start. */
object AdConfigHolder {
    val adConfig: Lazy<AdConfig> = lazy { AdConfig() }
}
