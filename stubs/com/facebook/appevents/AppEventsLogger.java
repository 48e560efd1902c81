// Stand-in for the Facebook app-events logger (com.facebook.appevents.AppEventsLogger of
// com.facebook.android:facebook-core), which is not served here: it keeps the events, values and
// purchases it is given in memory and writes them to the log; nothing is sent. Only the members
// the app calls.
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.List;

public class AppEventsLogger {
    private static final String TAG = "AppEventsLogger";

    /** Names of the events logged, in order; a purchase is logged as "fb_mobile_purchase". */
    public static final List<String> events = Collections.synchronizedList(new ArrayList<>());
    /** Amounts of the purchases logged, in order. */
    public static final List<BigDecimal> purchases = Collections.synchronizedList(new ArrayList<>());
    public static volatile boolean activated;

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public static void activateApp(Application application, String applicationId) {
        activated = true;
        Log.i(TAG, "activateApp " + applicationId);
    }

    public void logEvent(String eventName, Bundle parameters) {
        events.add(eventName);
        Log.i(TAG, "logEvent " + eventName + " " + parameters);
    }

    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
        events.add(eventName);
        Log.i(TAG, "logEvent " + eventName + " " + valueToSum + " " + parameters);
    }

    public void logPurchase(BigDecimal purchaseAmount, Currency currency, Bundle parameters) {
        events.add("fb_mobile_purchase");
        purchases.add(purchaseAmount);
        Log.i(TAG, "logPurchase " + purchaseAmount + " " + currency + " " + parameters);
    }
}
