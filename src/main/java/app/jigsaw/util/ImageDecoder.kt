package app.jigsaw.util

import dimension.PixelSize

/** Decodes one kind of image; a decoder says which sizes it takes and whether it is on. */
interface ImageDecoder {
    fun canDecode(pixelSize: PixelSize): Boolean

    fun isEnabled(): Boolean
}
