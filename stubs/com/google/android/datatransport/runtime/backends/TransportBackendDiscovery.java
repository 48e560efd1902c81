// Stand-in for the Google Data Transport backend-discovery service
// (com.google.android.datatransport.runtime.backends), which is not served here. Only its class is
// used: AppBootstrap.findBackendFactory reads the "backend:" meta-data declared on it in the
// manifest. It binds to nothing.
package com.google.android.datatransport.runtime.backends;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class TransportBackendDiscovery extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
