package decode

import app.ui.compose.ActionDispatcher
import coil.decode.DecodeResult
import coil.decode.Decoder
import coil.decode.ExifOrientationPolicy
import coil.decode.ImageSource
import coil.request.Options
import kotlinx.coroutines.runInterruptible

/**
 * Decodes [source] with BitmapFactory, honouring [options] and the EXIF orientation as
 * [exifPolicy] says; the decoding itself is ActionDispatcher kind 24.
 */
class BitmapDecoder(
    val source: ImageSource,
    val options: Options,
    val exifPolicy: ExifOrientationPolicy = ExifOrientationPolicy.RESPECT_PERFORMANCE
) : Decoder {

    override suspend fun decode(): DecodeResult = runInterruptible {
        ActionDispatcher(this, 24).invoke() as DecodeResult
    }
}
