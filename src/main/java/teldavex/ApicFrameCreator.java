/*
 * Parcelable creator that rebuilds ApicFrame objects from a Parcel and makes typed arrays of the
 * requested size.
 */
package teldavex;

import android.os.Parcel;
import android.os.Parcelable;

import io.bidmachine.media3.extractor.metadata.id3.ApicFrame;

/**
 * Each call builds a fresh instance from the parcel.
 */
public final class ApicFrameCreator implements Parcelable.Creator<ApicFrame> {

    @Override
    public ApicFrame createFromParcel(Parcel parcel) {
        return new ApicFrame(parcel);
    }

    @Override
    public ApicFrame[] newArray(int size) {
        return new ApicFrame[size];
    }
}
