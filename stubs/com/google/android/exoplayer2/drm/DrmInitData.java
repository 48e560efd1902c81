// Stand-in for ExoPlayer's DrmInitData (com.google.android.exoplayer2.drm). ExoPlayer 2.19.1 is
// served, but its DrmInitData(Parcel) is open only to its own package. The app only re-creates it from a parcel; this stand-in holds nothing and
// reads nothing.
package com.google.android.exoplayer2.drm;

import android.os.Parcel;

public final class DrmInitData {
    public DrmInitData(Parcel in) {
    }
}
