// Stand-in for Google Play services' AdvertisingIdClient
// (com.google.android.gms.ads.identifier), which is not served here: there are no Play services
// on this machine, so the info it gives carries no advertising id. Only the members the app calls.
package com.google.android.gms.ads.identifier;

import android.content.Context;

public class AdvertisingIdClient {
    public static Info getAdvertisingIdInfo(Context context) {
        return new Info(null);
    }

    public static final class Info {
        private final String id;

        public Info(String id) {
            this.id = id;
        }

        /** null: no advertising id. */
        public String getId() {
            return id;
        }
    }
}
