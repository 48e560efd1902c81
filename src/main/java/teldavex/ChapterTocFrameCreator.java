/*
 * Parcelable creator that rebuilds ChapterTocFrame objects from a Parcel and makes typed arrays of
 * the requested size.
 */
package teldavex;

import android.os.Parcel;
import android.os.Parcelable;

import io.bidmachine.media3.extractor.metadata.id3.ChapterTocFrame;

/**
 * Each call builds a fresh instance from the parcel.
 */
public final class ChapterTocFrameCreator implements Parcelable.Creator<ChapterTocFrame> {

    @Override
    public ChapterTocFrame createFromParcel(Parcel parcel) {
        return new ChapterTocFrame(parcel);
    }

    @Override
    public ChapterTocFrame[] newArray(int size) {
        return new ChapterTocFrame[size];
    }
}
