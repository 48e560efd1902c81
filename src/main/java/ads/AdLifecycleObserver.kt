package ads

/** The ad lifecycle observer lives in ads.stats; MainActivity names it from ads. */
typealias AdLifecycleObserver = ads.stats.AdLifecycleObserver
