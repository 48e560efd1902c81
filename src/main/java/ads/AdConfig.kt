package ads

/**
 * The ad units an adapter is set up with: the MAX banner, interstitial and rewarded units, and the
 * Amazon APS slots asked for a bid before a fullscreen load. Empty until a config supplies them.
 */
class AdConfig(
    var maxAdId: String = "",
    var inlinePlayerId: String = "",
    var nativeAppId: String = "",
    var interstitialAdId: String = "",
    var rewardItemId: String = ""
)
