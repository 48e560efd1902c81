/*
 * Parcelable creator that rebuilds a VorbisComment through its Parcel constructor and makes typed
 * arrays for Android's parceling.
 */
package media.metadata.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import io.bidmachine.media3.extractor.metadata.flac.VorbisComment;

public final class VorbisCommentCreator implements Parcelable.Creator<VorbisComment> {

    @Override // android.os.Parcelable.Creator
    public final VorbisComment createFromParcel(Parcel parcel) {
        return new VorbisComment(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final VorbisComment[] newArray(int i) {
        // Returns an array of i empty slots, as Parcelable.Creator requires of newArray.
        return new VorbisComment[i];
    }
}
