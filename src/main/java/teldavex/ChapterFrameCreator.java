/*
 * Parcelable creator that rebuilds ChapterFrame objects from a Parcel and makes typed arrays of
 * the requested size.
 */
package teldavex;

import android.os.Parcel;
import android.os.Parcelable;

import io.bidmachine.media3.extractor.metadata.id3.ChapterFrame;

/**
 * Each call builds a fresh instance from the parcel.
 */
public final class ChapterFrameCreator implements Parcelable.Creator<ChapterFrame> {

    @Override
    public ChapterFrame createFromParcel(Parcel parcel) {
        return new ChapterFrame(parcel);
    }

    @Override
    public ChapterFrame[] newArray(int size) {
        return new ChapterFrame[size];
    }
}
