// Stand-in for the Facebook deferred app-link data (com.facebook.applinks.AppLinkData of
// com.facebook.android:facebook-applinks), which is not served here: there is no Facebook server
// to ask, so a deferred-link fetch always answers "no link" (null). Only the members the app calls.
package com.facebook.applinks;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

public class AppLinkData {
    private Uri targetUri;

    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }

    public Uri getTargetUri() {
        return targetUri;
    }

    /** Asks for the deferred link of this install, on the calling thread; there is none here. */
    public static AppLinkData fetchDeferredAppLink(Context context, String applicationId) {
        Log.i("AppLinkData", "deferred app link for " + applicationId + ": none");
        return null;
    }
}
