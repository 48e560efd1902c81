/*
 * Callbacks through which an indicator asks a pager for each page's size, shape, offset and type,
 * computes bounds, and hears of selection, scrolling and recycling.
 */
package app.indicator;

import android.graphics.RectF;

import shape.IndicatorShape;

public interface PagerListener {

    public void onPageSelected(int index);

    public void onPageScrolled(float normalizedPosition, int pixelOffset);

    public float getPageSize(int index);

    public IndicatorShape getPageAt(int index);

    public int getPageOffset(int index);

    public void onPageRecycled(int index);

    public RectF computeBounds(float currentPage, float fraction, float pageSize, boolean isRtl);

    public int getPageType(int index);

    /**
     * Both scroll hooks default to doing nothing, so implementers override them only when needed.
     */
    public default void onScrolled(float offset) {


    }

    public default void onOverscroll(float delta) {


    }
}
