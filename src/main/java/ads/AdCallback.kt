package ads

/**
 * What a rewarded ad's caller is told (see [ads.stats.RewardedAdController.callback]). The reward
 * itself, [execute], runs only from [onRewarded], which the dispatcher calls on close after the
 * network reported the user rewarded; a closed ad without that callback grants nothing.
 */
abstract class AdCallback {
    /** Grants the reward. */
    abstract fun execute()

    open fun onRewardShown() {}

    open fun onRewarded() {
        execute()
    }

    open fun onClosed() {}
}
