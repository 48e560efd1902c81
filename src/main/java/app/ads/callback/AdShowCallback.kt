package app.ads.callback

/**
 * What an interstitial's caller is told (see [ads.stats.InterstitialAdManager.listener]). While the
 * ad covers the screen play stops ([onStop]); when it closes play starts again ([onStart]) and
 * whatever was held back for the ad runs ([handle]).
 */
abstract class AdShowCallback {
    open fun onStart() {}

    open fun onStop() {}

    open fun handle() {}

    fun onShown() {
        onStop()
    }

    fun onClosed() {
        onStart()
        handle()
    }
}
