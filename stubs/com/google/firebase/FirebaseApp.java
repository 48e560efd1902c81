// Stand-in for Firebase's app object (com.google.firebase.FirebaseApp), which is not served here:
// one app per process that hands out the Firebase components the app asks for. Only the members
// the app calls.
package com.google.firebase;

import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.FirebaseInstallationsApi;

public final class FirebaseApp {
    private static final FirebaseApp instance = new FirebaseApp();
    private final FirebaseInstallations installations = new FirebaseInstallations();

    public static FirebaseApp getInstance() {
        return instance;
    }

    /** The component registered for the type; only installations are registered here. */
    public Object get(Class<?> type) {
        if (type == FirebaseInstallationsApi.class || type == FirebaseInstallations.class) {
            return installations;
        }
        return null;
    }
}
