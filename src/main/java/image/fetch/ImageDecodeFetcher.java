/*
 * Turns in-memory image input into a Coil fetch result, choosing the conversion by the mode given
 * at construction. Mode 0 wraps a Bitmap, mode 1 copies a ByteBuffer into an okio Buffer for
 * decoding, and any other mode treats the input as a Drawable. Each path casts the input directly,
 * so its runtime type must match the mode. The Continuation is never used, so fetch always returns
 * without suspending.
 */
package image.fetch;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import coil.decode.DataSource;
import coil.fetch.DrawableResult;
import coil.fetch.SourceResult;

import com.moloco.sdk.internal.publisher.cv6bbft_2;

import coil.decode.ImageSources;
import app.io2.FileBufferedSource;

import java.io.IOException;
import java.nio.ByteBuffer;

import coil.request.Options;
import kotlin.coroutines.Continuation;

/**
 * Composes all three fetcher strategies (memory bitmap, byte data, drawable)
 * into a single dispatch class selected by mode.
 */
public final class ImageDecodeFetcher implements ImageFetcher {

    public final int mode;
    public final Object input;
    public final Options request;

    public ImageDecodeFetcher(Object input, Options request, int mode) {
        this.mode = mode;
        this.input = input;
        this.request = request;
    }

    @Override
    public Object fetch(Continuation continuation) {
        try {
            // Any value other than 0 or 1, including a negative one, falls through to the drawable
            // path.
            switch (mode) {
                case 0: // Bitmap
                    return fetchFromMemory(continuation);
                case 1: // ByteBuffer
                    return fetchFromData(continuation);
                default: // Drawable
                    return fetchFromDrawable(continuation);
            }
        } catch (IOException e) {
            // Propagate the checked exception unchanged
            throw sneakyThrow(e);
        }
    }

    // Strategy 1: Pre-decoded bitmap -> wrap in BitmapDrawable
    private DrawableResult fetchFromMemory(Continuation continuation) {
        // isSampled is false because the bitmap is wrapped at its own size, using the request
        // context's resources.
        Drawable drawable = new BitmapDrawable(
                request.getContext().getResources(), (Bitmap) input
        );
        // All three strategies report DataSource.MEMORY as the source.
        return new DrawableResult(drawable, false, DataSource.MEMORY);
    }

    // Strategy 2: ByteBuffer -> copy into a buffered source
    private SourceResult fetchFromData(Continuation continuation) throws IOException {
        ByteBuffer byteBuffer = (ByteBuffer) input;
        okio.Buffer sourceBuffer;
        try {
            sourceBuffer = new okio.Buffer();
            // Copies the bytes from the buffer's current position up to its limit, advancing the
            // position.
            sourceBuffer.write(byteBuffer);
        } finally {
            // Runs even if the copy fails, and resets the position to 0 rather than to where it
            // started, so the same ByteBuffer can be read again from the beginning.
            byteBuffer.position(0);
        }
        coil.decode.ImageSource source = ImageSources.create(
                sourceBuffer,
                request.getContext(),
                null
        );
        return new SourceResult(source, null, DataSource.MEMORY);
    }

    // Strategy 3: Drawable -> convert vector to bitmap if needed
    private DrawableResult fetchFromDrawable(Continuation continuation) {
        Drawable drawable = (Drawable) input;
        boolean isVector = drawable instanceof VectorDrawable || drawable instanceof VectorDrawableCompat;
        // Only vector drawables are rasterized through cv6bbft_2.aw3hbw6, using the request's
        // config, size, scale and allowInexactSize, and the result is reported as sampled; other
        // drawables pass through unchanged with isSampled false.
        if (isVector) {
            Bitmap bitmap = cv6bbft_2.aw3hbw6(
                    drawable,
                    request.getConfig(),
                    request.getSize(),
                    request.getScale(),
                    request.getAllowInexactSize()
            );
            drawable = new BitmapDrawable(request.getContext().getResources(), bitmap);
        }
        return new DrawableResult(drawable, isVector, DataSource.MEMORY);
    }

    /**
     * Rethrows the IOException unchanged through fetch, which declares no checked exceptions.
     * Because the cast to T is erased, callers see the original exception type and the return
     * value is never produced.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
