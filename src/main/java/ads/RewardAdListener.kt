package ads

import android.os.Bundle

/** Listens to the rewarded ads of an adapter; see [BaseAdAdapter.addRewardAdListener]. */
interface RewardAdListener {
    /** A rewarded ad with this id was displayed; data holds net_name and ad_uid. */
    fun onRewardDisplayed(adId: Int, data: Bundle)

    /** Whether the ad with this id was loaded for this listener. */
    fun matchesId(id: Int): Boolean
}
