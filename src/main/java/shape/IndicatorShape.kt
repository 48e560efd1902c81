package shape

/** The size of one page-indicator item (see app.indicator.IndicatorRenderer). */
data class IndicatorShape(val width: Float, val height: Float) {
    fun itemWidth(): Float = width

    fun itemHeight(): Float = height
}
