/*
 * Parcelable creator that rebuilds GeobFrame objects from a Parcel and makes typed arrays of the
 * requested size.
 */
package teldavex;

import android.os.Parcel;
import android.os.Parcelable;

import io.bidmachine.media3.extractor.metadata.id3.GeobFrame;

/**
 * Each call builds a fresh instance from the parcel.
 */
public final class GeobFrameCreator implements Parcelable.Creator<GeobFrame> {

    @Override
    public GeobFrame createFromParcel(Parcel parcel) {
        return new GeobFrame(parcel);
    }

    @Override
    public GeobFrame[] newArray(int size) {
        return new GeobFrame[size];
    }
}
