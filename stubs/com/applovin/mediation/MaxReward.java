// Stand-in for AppLovin MAX's MaxReward (com.applovin.mediation), which is not served here; no
// reward is ever granted by the stand-ins. Only the members the app calls.
package com.applovin.mediation;

public interface MaxReward {
    String getLabel();

    int getAmount();
}
