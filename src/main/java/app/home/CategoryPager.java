/*
 * Restart lambda that re-runs HomeContent for one category page with its captured pager state,
 * index, category, offset and guide controller each time Compose recomposes that scope.
 */
package app.home;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.renleria.puzzle.bean.CategoryBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import zaltavo.GuideController;

/**
 * Recomposes the home content of a category page
 */
public final class CategoryPager implements Function2 {
    public final PagerState pagerState;
    public final int index;
    public final CategoryBean category;
    public final float offset;
    public final GuideController guideController;
    public final int changedFlags;

    public CategoryPager(PagerState pagerState, int index, CategoryBean category, float offset,
            GuideController guideController, int changedFlags) {
        this.pagerState = pagerState;
        this.index = index;
        this.category = category;
        this.offset = offset;
        this.guideController = guideController;
        this.changedFlags = changedFlags;
    }

    /**
     * The Composer arrives as the first argument; the second, the changed int Compose passes, is
     * ignored in favour of the captured flags.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        // Bit 0 is ORed into the captured flags before updateChangedFlags, which Compose treats as
        // forcing the call instead of skipping it.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        HomeContentKt.HomeContent(this.pagerState, this.index, this.category, this.offset, this.guideController, (Composer) obj, flags);
        return Unit.INSTANCE;
    }
}
