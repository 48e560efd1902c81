// Stand-in for AppLovin MAX's MaxAd (com.applovin.mediation), which is not served here; the MAX
// stand-ins hand the app placeholder ads of this type (see ads/StandInAds). Only the members the app calls.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();

    String getNetworkName();

    String getDspName();

    double getRevenue();
}
