/*
 * Composable page body that draws HomeContent for the category at index in the captured list,
 * together with the pager state, spacing and GuideController.
 */
package app.banner;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;

import app.home.HomeContentKt;
import com.renleria.puzzle.bean.CategoryBean;
import zaltavo.GuideController;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PagerItemContent implements Function2 {
    public final List categories;
    public final GuideController callback;
    public final int index;
    public final PagerState pagerState;
    public final float spacing;

    public PagerItemContent(PagerState pagerState, int i, List list, float f, GuideController guideController) {
        this.pagerState = pagerState;
        this.index = i;
        this.categories = list;
        this.spacing = f;
        this.callback = guideController;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The page is skipped only when the low two changed bits are 2 and the composer allows
        // skipping; otherwise it is composed.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            List list = this.categories;
            // index must lie within categories or get throws IndexOutOfBoundsException, and the
            // element must be a CategoryBean or the cast fails.
            HomeContentKt.HomeContent(this.pagerState, this.index, (CategoryBean) list.get(this.index), this.spacing, this.callback, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
