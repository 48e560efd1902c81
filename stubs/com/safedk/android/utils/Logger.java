// Stand-in for SafeDK's logger (com.safedk.android.utils), which the SafeDK build plugin weaves
// into the app and which is not served here: it writes the message to the log. Only the member the
// app calls.
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
