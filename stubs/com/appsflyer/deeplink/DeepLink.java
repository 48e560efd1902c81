// Stand-in for the AppsFlyer SDK's deep link (com.appsflyer.deeplink), which is not served here:
// a plain holder of the link's value, click event and deferred flag. Only the members the app
// calls.
package com.appsflyer.deeplink;

import org.json.JSONObject;

public class DeepLink {
    private final String deepLinkValue;
    private final JSONObject clickEvent;
    private final Boolean deferred;

    public DeepLink(String deepLinkValue, JSONObject clickEvent, Boolean deferred) {
        this.deepLinkValue = deepLinkValue;
        this.clickEvent = clickEvent;
        this.deferred = deferred;
    }

    public String getDeepLinkValue() {
        return deepLinkValue;
    }

    public JSONObject getClickEvent() {
        return clickEvent;
    }

    public Boolean isDeferred() {
        return deferred;
    }

    @Override
    public String toString() {
        return "DeepLink(" + deepLinkValue + ", deferred=" + deferred + ", " + clickEvent + ")";
    }
}
