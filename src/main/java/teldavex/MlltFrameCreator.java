/*
 * Parcelable creator that rebuilds MlltFrame objects from a Parcel and makes typed arrays of the
 * requested size.
 */
package teldavex;

import android.os.Parcel;
import android.os.Parcelable;

import io.bidmachine.media3.extractor.metadata.id3.MlltFrame;

/**
 * Each call builds a fresh instance from the parcel.
 */
public final class MlltFrameCreator implements Parcelable.Creator<MlltFrame> {

    @Override
    public MlltFrame createFromParcel(Parcel parcel) {
        return new MlltFrame(parcel);
    }

    @Override
    public MlltFrame[] newArray(int size) {
        return new MlltFrame[size];
    }
}
