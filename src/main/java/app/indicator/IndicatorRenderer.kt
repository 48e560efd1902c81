/*
 * Supplies per-page shape data to a pager and computes the rectangle of the moving indicator.
 * Scroll callbacks store position, spacing and an overscroll width in fields. computeBounds reads
 * those fields to either slide a fixed-width bar or stretch it between slots, depending on
 * animationType. Every page gets the same shape, chosen once in the constructor from the style's
 * adCallback.
 */
package app.indicator


import android.graphics.RectF

import shape.IndicatorShape

import style.FixedShape
import style.IndicatorParams
import style.ShapeStyle

class IndicatorRenderer : PagerListener {
    @JvmField
    val rect = RectF()
    @JvmField
    val styleParams: IndicatorParams
    @JvmField
    val shapeProvider: IndicatorShape

    // 0 selects the sliding bounds in computeBounds, any other value the stretching ones
    @JvmField
    val animationType: Int
    @JvmField
    var position = 0f
    @JvmField
    var spacing = 0f
    @JvmField
    var indicatorWidth = 0f

    constructor(styleParams: IndicatorParams, animationType: Int) {
        this.animationType = animationType
        this.styleParams = styleParams
        // A ShapeStyle shape is grown by radius in both width and height, so 8x8 with radius 2
        // becomes 10x10; a FixedShape is used as is.
        shapeProvider = when (val adCallback = styleParams.adCallback) {
            is FixedShape -> adCallback.shape
            is ShapeStyle -> {
                val shape = adCallback.shape
                shape.copy(
                    shape.width + adCallback.radius,
                    shape.height + adCallback.radius
                )
            }
        }
    }

    override fun getPageOffset(pageIndex: Int): Int {
        return styleParams.adCallback.pageOffset()
    }

    override fun getPageSize(pageIndex: Int): Float {
        // Styles other than ShapeStyle report size 0 here and type 0 below.
        val shapeStyle = styleParams.adCallback as? ShapeStyle
        return shapeStyle?.radius ?: 0f
    }

    override fun getPageType(pageIndex: Int): Int {
        val shapeStyle = styleParams.adCallback as? ShapeStyle
        return shapeStyle?.pageType ?: 0
    }

    override fun getPageAt(pageIndex: Int): IndicatorShape {
        return shapeProvider
    }

    override fun onPageScrolled(position: Float, pageIndex: Int) {
        this.position = position
    }

    override fun onScrolled(spacing: Float) {
        this.spacing = spacing
    }

    override fun onOverscroll(width: Float) {
        indicatorWidth = width
    }

    /**
     * pageIndex is used as the indicator's horizontal centre and bottomLineY as its vertical
     * centre; condition is the right-hand limit.
     */
    override fun computeBounds(
        pageIndex: Float,
        condition: Float,
        bottomLineY: Float,
        baseline: Boolean
    ): RectF {
        var width = indicatorWidth
        val shape = styleParams.activeStyle.shape()
        // Zero means no overscroll width was reported, so the shape's own item width is used.
        if (width == 0f) {
            width = shape.itemWidth()
        }
        val rect = this.rect
        if (animationType == 0) {
            if (baseline) {
                // For position between 0 and 1 both clamps are idle and upper equals lower, so the
                // bar keeps its width and slides; pageIndex 100, spacing 40, position 0.5 and
                // width 10 give 75..85 here and 115..125 in the other branch.
                val upper = (position * spacing).coerceAtMost(spacing)
                val lower = (spacing * position).coerceAtLeast(0f)
                rect.left = (pageIndex - upper) - width / 2f
                rect.right = pageIndex - lower + width / 2f
            } else {
                val lower = (spacing * position).coerceAtLeast(0f)
                val upper = (position * spacing).coerceAtMost(spacing)
                rect.left = (pageIndex + lower) - width / 2f
                rect.right = pageIndex + upper + width / 2f
            }
            rect.top = bottomLineY - shape.itemHeight() / 2f
            rect.bottom = bottomLineY + shape.itemHeight() / 2f
        } else {
            rect.top = bottomLineY - shape.itemHeight() / 2f
            if (baseline) {
                // The leading edge covers the full spacing during the first half of the scroll,
                // and the trailing edge follows in the second half; with spacing 40, width 10 and
                // pageIndex 100, position 0.25 gives left 75 and right 105, and 0.75 gives 55 and
                // 85.
                val trailing = (position - 0.5f) * spacing * 2.0f
                val leading = (position * spacing * 2.0f).coerceAtMost(spacing)
                rect.right = (pageIndex - trailing.coerceAtLeast(0f)) + width / 2f
                rect.left = (pageIndex - leading) - width / 2f
            } else {
                val leading = position * spacing * 2.0f
                val trailing = ((position - 0.5f) * spacing * 2.0f).coerceAtLeast(0f)
                rect.right = (pageIndex + leading.coerceAtMost(spacing)) + width / 2f
                rect.left = (pageIndex + trailing) - width / 2f
            }
            rect.bottom = bottomLineY + shape.itemHeight() / 2f
        }
        // Shifts keep the width; the left shift runs first, so the right shift decides the final
        // position when both apply.
        if (rect.left < 0f) {
            rect.offset(-rect.left, 0f)
        }
        if (rect.right > condition) {
            rect.offset(-(rect.right - condition), 0f)
        }
        return rect
    }

    override fun onPageSelected(index: Int) {
    }

    override fun onPageRecycled(pageIndex: Int) {
    }

}
