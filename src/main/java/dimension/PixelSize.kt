package dimension

import app.firestore.AppContextHolder

data class PixelSize(val width: AppContextHolder, val height: AppContextHolder) {

    override fun toString(): String = "Size(width=$width, height=$height)"

    companion object {
        /**
         * ZERO holds UndefinedDimension on both sides, not zero pixels.
         */
        @JvmField
        val ZERO = PixelSize(UndefinedDimension, UndefinedDimension)
    }
}
