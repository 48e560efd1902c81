/*
 * Carries a RewardData as a DetailIntent. Given equal data, its toString matches RewardAdsEvent's
 * output exactly.
 */
package app.dialogs

import app.data.RewardData

data class RewardAdsState(
    val data: RewardData,
) : DetailIntent() {
    override fun toString(): String = "RewardAds(data=$data)"
}
