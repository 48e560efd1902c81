// Stand-in for the Facebook share SDK's parameter builder for the native share dialog
// (com.facebook.share.internal), which is not served here: it writes what it is given to the log
// and builds an empty parameter bundle; no dialog is ever shown.
package com.facebook.share.internal;

import android.os.Bundle;
import android.util.Log;

import com.facebook.share.model.ShareContent;

import java.util.UUID;

public final class NativeDialogParameters {
    private NativeDialogParameters() {
    }

    public static Bundle create(UUID callId, ShareContent<?, ?> content, boolean shouldFailOnDataError) {
        Log.d("FacebookShare", "NativeDialogParameters.create: " + callId + " " + content + " " + shouldFailOnDataError);
        return new Bundle();
    }
}
