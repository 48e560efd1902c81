// Stand-in for the AppsFlyer attribution SDK (com.appsflyer), which is not served here: it keeps
// the events and ids it is given in memory and writes them to the log; nothing is sent, and no
// attribution or deep link ever comes back. Only the members the app calls.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import com.appsflyer.deeplink.DeepLinkListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppsFlyerLib {
    private static final String TAG = "AppsFlyer";
    private static final AppsFlyerLib instance = new AppsFlyerLib();

    /** Names of the events logged, in order. */
    public static final List<String> events = Collections.synchronizedList(new ArrayList<>());

    public String devKey;
    public boolean started;
    public boolean debugLog;
    public String customerUserId;
    public final Map<String, Object> additionalData = new HashMap<>();
    public AppsFlyerConversionListener conversionListener;
    public DeepLinkListener deepLinkListener;

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.devKey = devKey;
        this.conversionListener = listener;
        return this;
    }

    public void start(Context context) {
        started = true;
        Log.i(TAG, "start");
    }

    public void subscribeForDeepLink(DeepLinkListener listener) {
        this.deepLinkListener = listener;
    }

    public void setDebugLog(boolean enable) {
        debugLog = enable;
    }

    public void setCustomerUserId(String id) {
        customerUserId = id;
    }

    public void setAdditionalData(Map<String, Object> data) {
        additionalData.putAll(data);
    }

    /** Null, as before the SDK has an id for this install. */
    public String getAppsFlyerUID(Context context) {
        return null;
    }

    public void logEvent(Context context, String name, Map<String, Object> values) {
        events.add(name);
        Log.i(TAG, "logEvent " + name + " " + values);
    }
}
