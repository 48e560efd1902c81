// Stand-in for AppLovin MAX's MaxAdViewAdListener (com.applovin.mediation), which is not served
// here: the banner callbacks the app listens to.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
