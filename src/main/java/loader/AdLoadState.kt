package loader

import android.content.Context
import ads.AdConfig

/**
 * The MAX adapter's load state: the config it was set up with, and whether the interstitial and
 * the rewarded ad already went through their first (Amazon bid) load.
 */
class AdLoadState {
    private var config = AdConfig()

    @JvmField
    var interstitialLoading: Boolean = false

    @JvmField
    var rewardLoading: Boolean = false

    fun init(context: Context, config: AdConfig) {
        this.config = config
    }

    fun getConfig(): AdConfig = config
}
