// Stand-in for the AppsFlyer SDK's deep-link listener (com.appsflyer.deeplink), which is not
// served here. Only the member the app implements.
package com.appsflyer.deeplink;

public interface DeepLinkListener {
    void onDeepLinking(DeepLinkResult result);
}
