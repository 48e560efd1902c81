/*
 * Copies a SharePhoto's bitmap, image URI, user-generated flag and caption into its own fields,
 * and merges the photo's parameters into the inherited values Bundle.
 */
package app.photo

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle

import com.facebook.share.model.SharePhoto

import app.http.ParamsBuilder

class SharePhotoBuilder(b: Byte, i: Int) : ParamsBuilder(b, i) {
    @JvmField
    var bitmap: Bitmap? = null
    @JvmField
    var caption: String? = null
    @JvmField
    var imageUri: Uri? = null
    @JvmField
    var userGenerated = false

    /**
     * A null photo changes nothing. Otherwise the photo's parameters are added to the existing
     * values, and matching keys are overwritten.
     */
    fun setPhoto(photo: SharePhoto?) {
        if (photo != null) {
            val params = photo.parameters
            val bundle = values
            (bundle as Bundle).putAll(params)
            bitmap = photo.bitmap
            imageUri = photo.imageUrl
            userGenerated = photo.userGenerated
            caption = photo.caption
        }
    }
}
