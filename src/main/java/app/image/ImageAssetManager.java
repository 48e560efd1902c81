/*
 * Keeps an images folder path, an asset map and, when it can get one, an application context for
 * image loading.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.Map;

public final class ImageAssetManager {
    /**
     * One lock object shared by every instance, created once when the class loads.
     */
    public static final Object bitmapHashLock;
    public final Context context;
    public final String imagesFolder;
    public final Map imageAssets;

    static {
        bitmapHashLock = new Object();
    }

    public ImageAssetManager(Drawable.Callback callback, String imagesFolder, Map imageAssets) {
        // Make sure the folder path ends with a separator
        if (!TextUtils.isEmpty(imagesFolder) && imagesFolder.charAt(imagesFolder.length() - 1) != '/') {
            // A non-empty folder without a trailing slash gets one, so "images" becomes "images/";
            // "images/", an empty string and null are stored unchanged.
            this.imagesFolder = imagesFolder.concat("/");
        } else {
            this.imagesFolder = imagesFolder;
        }
        this.imageAssets = imageAssets;
        // Only a View callback yields a context, and it is stored as the application context; any
        // other callback, including null, leaves context null.
        if (!(callback instanceof View)) {
            this.context = null;
            return;
        }
        this.context = ((View) callback).getContext().getApplicationContext();
    }
}
