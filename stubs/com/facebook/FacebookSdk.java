// Stand-in for the Facebook SDK core (com.facebook.FacebookSdk of com.facebook.android:facebook-core),
// which is not served here: it keeps the application context, the app id and the switches it is
// given, and runs its background work on one plain executor; nothing is sent. Only the members the
// app calls.
package com.facebook;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FacebookSdk {
    private static final String TAG = "FacebookSdk";
    private static volatile Context applicationContext;
    private static volatile String applicationId;
    private static volatile boolean autoLogAppEventsEnabled = true;
    private static volatile boolean debugEnabled;
    private static final Executor executor = Executors.newSingleThreadExecutor();

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        if (applicationContext != null) return;
        applicationContext = context.getApplicationContext();
        if (applicationId == null) applicationId = System.getProperty("facebook.applicationId");
        Log.i(TAG, "sdkInitialize appId=" + applicationId);
    }

    public static boolean isInitialized() {
        return applicationContext != null;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static String getApplicationId() {
        return applicationId;
    }

    public static Executor getExecutor() {
        return executor;
    }

    public static boolean getAutoLogAppEventsEnabled() {
        return autoLogAppEventsEnabled;
    }

    public static void setAutoLogAppEventsEnabled(boolean enabled) {
        autoLogAppEventsEnabled = enabled;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void setIsDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }
}
