// Stand-in for AppLovin MAX's MaxRewardedAdListener (com.applovin.mediation), which is not served
// here: the fullscreen callbacks plus the reward.
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);
}
