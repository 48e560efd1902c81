// Stand-in for AppLovin's AppLovinSdkUtils (com.applovin.sdk), which is not served here: only the
// Size that MaxAdFormat.getAdaptiveSize returns.
package com.applovin.sdk;

public final class AppLovinSdkUtils {
    private AppLovinSdkUtils() {
    }

    public static final class Size {
        private final int width;
        private final int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getHeight() {
            return height;
        }
    }
}
