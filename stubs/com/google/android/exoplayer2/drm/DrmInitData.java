// Stand-in for ExoPlayer's DrmInitData (com.google.android.exoplayer2.drm), which is not served
// here. The app only re-creates it from a parcel; this stand-in holds nothing and reads nothing.
package com.google.android.exoplayer2.drm;

import android.os.Parcel;

public final class DrmInitData {
    public DrmInitData(Parcel in) {
    }
}
