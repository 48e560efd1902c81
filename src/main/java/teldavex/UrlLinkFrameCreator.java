/*
 * Parcelable creator that rebuilds UrlLinkFrame objects from a Parcel and makes typed arrays of
 * the requested size.
 */
package teldavex;

import android.os.Parcel;
import android.os.Parcelable;

import io.bidmachine.media3.extractor.metadata.id3.UrlLinkFrame;

/**
 * Each call builds a fresh instance from the parcel.
 */
public final class UrlLinkFrameCreator implements Parcelable.Creator<UrlLinkFrame> {

    @Override
    public UrlLinkFrame createFromParcel(Parcel parcel) {
        return new UrlLinkFrame(parcel);
    }

    @Override
    public UrlLinkFrame[] newArray(int size) {
        return new UrlLinkFrame[size];
    }
}
