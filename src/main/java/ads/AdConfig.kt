package ads

/**
 * The ad units an adapter is set up with: the MAX banner, interstitial and rewarded units, and the
 * Amazon APS slots asked for a bid before a fullscreen load; also the MAX SDK key, the APS app key
 * and the privacy and terms pages shown in the SDK's consent flow. Empty until a config supplies
 * them.
 */
class AdConfig(
    var sdkKey: String = "",
    var amazonAdId: String = "",
    var privacyPolicyUrl: String = "",
    var termsUrl: String = "",
    var maxAdId: String = "",
    var inlinePlayerId: String = "",
    var nativeAppId: String = "",
    var interstitialAdId: String = "",
    var rewardItemId: String = ""
)
