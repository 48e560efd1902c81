// Stand-in for SafeDK's DexBridge hook (com.safedk.android.internal), which the SafeDK build plugin
// weaves into the app and which is not served here: it records that the hook ran and logs it.
// Only the member the app calls.
package com.safedk.android.internal;

import android.app.Application;
import android.util.Log;

public final class DexBridge {
    public static boolean appOnCreateSeen;

    private DexBridge() {
    }

    public static void appClassOnCreateBefore(Application application) {
        appOnCreateSeen = true;
        Log.d("SafeDK", "appClassOnCreateBefore " + application);
    }
}
