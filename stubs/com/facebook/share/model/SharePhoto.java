// Stand-in for the Facebook share SDK's SharePhoto (com.facebook.share.model), which is not served
// here: a photo to share, as a bitmap or an image URL, with its caption, whether the user made it,
// and its extra parameters. Only the members the app uses.
package com.facebook.share.model;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;

public final class SharePhoto {
    private final Bundle parameters = new Bundle();
    private Bitmap bitmap;
    private Uri imageUrl;
    private boolean userGenerated;
    private String caption;

    public SharePhoto() {
    }

    /** Re-created from a parcel: nothing is read here, so the photo stays empty. */
    public SharePhoto(Parcel in) {
    }

    public Bundle getParameters() {
        return new Bundle(parameters);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Uri getImageUrl() {
        return imageUrl;
    }

    public boolean getUserGenerated() {
        return userGenerated;
    }

    public String getCaption() {
        return caption;
    }
}
