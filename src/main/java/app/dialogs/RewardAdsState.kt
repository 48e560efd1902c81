package app.dialogs

import app.data.RewardData
import app.firestore.AppContextHolder

/**
 * equals and hashCode come from data alone, not from the superclass.
 */
data class RewardAdsState(
    val data: RewardData,
) : AppContextHolder() {
    override fun toString(): String = "RewardAds(data=$data)"
}
