/*
 * Parcelable creator that rebuilds PrivFrame objects from a Parcel and makes typed arrays of the
 * requested size.
 */
package teldavex;

import android.os.Parcel;
import android.os.Parcelable;

import io.bidmachine.media3.extractor.metadata.id3.PrivFrame;

/**
 * Each call builds a fresh instance from the parcel.
 */
public final class PrivFrameCreator implements Parcelable.Creator<PrivFrame> {

    @Override
    public PrivFrame createFromParcel(Parcel parcel) {
        return new PrivFrame(parcel);
    }

    @Override
    public PrivFrame[] newArray(int size) {
        return new PrivFrame[size];
    }
}
