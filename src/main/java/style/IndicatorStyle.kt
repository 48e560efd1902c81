package style

import shape.IndicatorShape

/** How an indicator item is drawn: its shape and the offset [pageOffset] gives for every page. */
sealed class IndicatorStyle(private val offset: Int) {
    abstract fun shape(): IndicatorShape

    fun pageOffset(): Int = offset
}

/** An item drawn at its shape's own size. */
class FixedShape(val shape: IndicatorShape, offset: Int) : IndicatorStyle(offset) {
    override fun shape(): IndicatorShape = shape
}

/** An item whose shape grows by [radius] on both axes, with a page type of its own. */
class ShapeStyle(val shape: IndicatorShape, val radius: Float, val pageType: Int, offset: Int) : IndicatorStyle(offset) {
    override fun shape(): IndicatorShape = shape
}

/** An indicator's styles: [adCallback] for its items, [activeStyle] for the selected one. */
class IndicatorParams(val adCallback: IndicatorStyle, val activeStyle: IndicatorStyle)
