package tracker

import android.content.Context
import ads.AdConfig

/** The MAX adapter's interstitial loader; it keeps the config it is set up with. */
class AdsStateTracker {
    private var config: AdConfig? = null

    fun init(context: Context, config: AdConfig) {
        this.config = config
    }
}
