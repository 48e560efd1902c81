package imageloader

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.init.FileUtils

/**
 * Decodes a picture from an asset path (e.g. the piece cutter's sheets under jigsaw/piece) or a
 * file on disk (a downloaded puzzle image); null when it cannot be opened or decoded.
 */
object BitmapLoader {
    fun decode(path: String): Bitmap? {
        val stream = FileUtils.openStream(path) ?: return null
        return try {
            BitmapFactory.decodeStream(stream)
        } catch (_: Throwable) {
            null
        } finally {
            FileUtils.closeQuietly(stream)
        }
    }
}
