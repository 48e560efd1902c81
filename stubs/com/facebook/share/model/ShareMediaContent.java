// Stand-in for the Facebook share SDK's ShareMediaContent (com.facebook.share.model), which is not served here.
// The app only re-creates it from a parcel; this stand-in holds nothing and reads nothing from it.
package com.facebook.share.model;

import android.os.Parcel;

public final class ShareMediaContent {
    public ShareMediaContent(Parcel in) {
    }
}
