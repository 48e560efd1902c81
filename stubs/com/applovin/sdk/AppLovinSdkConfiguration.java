// Stand-in for AppLovin's AppLovinSdkConfiguration (com.applovin.sdk), which is not served here:
// what the initialization listener receives; the app reads nothing from it.
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
}
