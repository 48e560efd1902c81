// Stand-in for AppLovin's AppLovinPrivacySettings (com.applovin.sdk), which is not served here:
// keeps the consent the app sets. Only the members the app calls.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinPrivacySettings {
    private static Boolean hasUserConsent;

    private AppLovinPrivacySettings() {
    }

    public static void setHasUserConsent(boolean consent, Context context) {
        hasUserConsent = consent;
    }}
