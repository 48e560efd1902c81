// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics), which is not served here:
// it writes the user id it is given to the log; nothing is reported. Only the members the app calls.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();
    private String userId;

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public void setUserId(String identifier) {
        userId = identifier;
        Log.d("FirebaseCrashlytics", "setUserId: " + identifier);
    }
}
