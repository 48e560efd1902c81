// Stand-in for AppLovin MAX's MaxAdRevenueListener (com.applovin.mediation), which is not served
// here; the stand-ins never show an ad, so no revenue is ever reported.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
