/*
 * Parcelable creator that rebuilds VorbisComment objects from a Parcel and allocates typed arrays
 * of them, as Android unparceling requires.
 */
package media.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import io.bidmachine.media3.extractor.metadata.vorbis.VorbisComment;

public final class VorbisCommentCreator implements Parcelable.Creator {

    @Override
    public VorbisComment createFromParcel(Parcel parcel) {
        return new VorbisComment(parcel);
    }

    @Override
    public VorbisComment[] newArray(int size) {
        return new VorbisComment[size];
    }
}
