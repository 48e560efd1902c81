// Stand-in for AppLovin MAX's MaxAdFormat (com.applovin.mediation), which is not served here: the
// two banner formats the app picks from, with their standard heights (50 and 90 dp).
package com.applovin.mediation;

import android.content.Context;

import com.applovin.sdk.AppLovinSdkUtils;

public final class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat(50);
    public static final MaxAdFormat LEADER = new MaxAdFormat(90);

    private final int height;

    private MaxAdFormat(int height) {
        this.height = height;
    }

    /** The size in dp of a banner of this format across widthDp; the height is the format's. */
    public AppLovinSdkUtils.Size getAdaptiveSize(int widthDp, Context context) {
        return new AppLovinSdkUtils.Size(widthDp, height);
    }
}
