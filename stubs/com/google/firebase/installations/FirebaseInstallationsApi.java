// Stand-in for Firebase Installations' API (com.google.firebase.installations), which is not
// served here. Only the members the app calls.
package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;

public interface FirebaseInstallationsApi {
    Task<String> getId();
}
