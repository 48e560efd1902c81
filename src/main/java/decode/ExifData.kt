package decode

/** What the EXIF orientation asks of a decoded bitmap: a horizontal flip and/or a rotation. */
class ExifData(
    val isFlipped: Boolean,
    val rotationDegrees: Int
) {
    companion object {
        /** No flip and no rotation. */
        @JvmField
        val NONE = ExifData(false, 0)
    }
}
