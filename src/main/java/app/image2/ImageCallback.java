/*
 * Receives the outcome of an image load. Only onResourceReady must be implemented; the other two
 * default to no-ops, so subclasses override just what they handle.
 */
package app.image2;

import android.graphics.drawable.PictureDrawable;

public abstract class ImageCallback {

    public abstract void onResourceReady(ImageResult result);

    public void onLoadCleared() {
    }

    public void onDrawableReady(PictureDrawable drawable) {
    }
}
