package app.data

/** A coin reward to offer: [count] coins, the reward [type] (which ad scene it comes from) and the dialog's [title] string. */
data class RewardData(
    val count: Int,
    val type: ShareSource,
    val title: Int,
) {
    /** How long the coin effect stays on screen after its coins have landed, in ms. */
    val delayHideTime: Long
        get() = 500L
}
