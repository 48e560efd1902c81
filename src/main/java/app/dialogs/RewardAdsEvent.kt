/*
 * Puts a RewardData into a DialogResult, printed under the RewardAds label.
 */
package app.dialogs

import app.data.RewardData

data class RewardAdsEvent(
    val data: RewardData,
) : DialogResult() {
    override fun toString(): String = "RewardAds(data=$data)"
}
