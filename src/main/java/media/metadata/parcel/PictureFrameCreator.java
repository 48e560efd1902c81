/*
 * Parcelable creator that rebuilds a PictureFrame through its Parcel constructor and makes typed
 * arrays for Android's parceling.
 */
package media.metadata.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import io.bidmachine.media3.extractor.metadata.flac.PictureFrame;

public final class PictureFrameCreator implements Parcelable.Creator<PictureFrame> {

    @Override // android.os.Parcelable.Creator
    public final PictureFrame createFromParcel(Parcel parcel) {
        return new PictureFrame(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final PictureFrame[] newArray(int i) {
        // Returns an array of i empty slots, as Parcelable.Creator requires of newArray.
        return new PictureFrame[i];
    }
}
