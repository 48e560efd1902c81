/*
 * Parcelable creator that rebuilds TextInformationFrame objects from a Parcel and makes typed
 * arrays of the requested size.
 */
package teldavex;

import android.os.Parcel;
import android.os.Parcelable;

import io.bidmachine.media3.extractor.metadata.id3.TextInformationFrame;

public final class TextInformationFrameCreator implements Parcelable.Creator<TextInformationFrame> {

    @Override
    public TextInformationFrame createFromParcel(Parcel parcel) {
        // Passes null as the second constructor argument, next to the parcel.
        return new TextInformationFrame(parcel, null);
    }

    @Override
    public TextInformationFrame[] newArray(int size) {
        return new TextInformationFrame[size];
    }
}
