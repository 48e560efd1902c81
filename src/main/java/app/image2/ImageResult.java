/*
 * Holds a loaded image: the bitmap, its raw bytes, its source Uri and the sample size used.
 */
package app.image2;

import android.graphics.Bitmap;
import android.net.Uri;

public final class ImageResult {

    public final Bitmap bitmap;
    public final Uri uri;
    public final byte[] bytes;
    public final int sampleSize;

    public ImageResult(Bitmap bitmap, byte[] bytes, Uri uri, int sampleSize) {
        this.bitmap = bitmap;
        this.uri = uri;
        this.bytes = bytes;
        this.sampleSize = sampleSize;
    }

    /**
     * Equality compares bitmap, sampleSize and uri but not bytes, so two results that differ only
     * in bytes are equal. bitmap must not be null or this throws; uri may be null.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;

        var that = (ImageResult) other;
        if (!bitmap.equals(that.bitmap)) return false;
        if (sampleSize != that.sampleSize) return false;
        return uri != null ? uri.equals(that.uri) : that.uri == null;
    }

    /**
     * Hashes the same three fields that equals compares, keeping equal results at equal hashes. A
     * null uri contributes 0.
     */
    @Override
    public final int hashCode() {
        var result = bitmap.hashCode();
        result = 31 * result + Integer.hashCode(sampleSize);
        result = 31 * result + (uri != null ? uri.hashCode() : 0);
        return result;
    }
}
