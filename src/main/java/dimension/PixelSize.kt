/*
 * Pairs a width and a height Dimension. ZERO holds two undefined dimensions, not zero pixels.
 */
package dimension

data class PixelSize(val width: Dimension, val height: Dimension) {

    override fun toString(): String = "Size(width=$width, height=$height)"

    companion object {
        @JvmField
        val ZERO = PixelSize(UndefinedDimension.INSTANCE, UndefinedDimension.INSTANCE)
    }
}
