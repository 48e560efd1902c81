// Stand-in for Firebase Installations (com.google.firebase.installations), which is not served
// here: the installation id is made on this device (a random id, kept for the process) and written
// to the log; nothing is registered with a server. Only the members the app calls.
package com.google.firebase.installations;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseInstallations implements FirebaseInstallationsApi {
    private String id;

    @Override
    public synchronized Task<String> getId() {
        if (id == null) {
            id = UUID.randomUUID().toString();
            Log.d("FirebaseInstallations", "getId: " + id);
        }
        return Tasks.forResult(id);
    }
}
