package decode

/** What the bitmap decoder (ActionDispatcher kind 24) needs to know about EXIF. */
object ExifUtils {
    /** Mime types whose EXIF orientation is read under the "respect for performance" policy. */
    @JvmField
    val supportedMimeTypes: Set<String> = setOf("image/jpeg", "image/webp", "image/heic", "image/heif")
}
