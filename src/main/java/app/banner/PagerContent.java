/*
 * Composable content lambda that draws the category horizontal pager on a rectangular background
 * in the app's background color. Its captured pager state, spacing, view configuration, item list
 * and GuideController are handed unchanged to a new PagerContent2, which supplies the pager's
 * content.
 */
package app.banner;

import app.ui.compose.ComposeInterop;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.pager.PagerKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.platform.ViewConfiguration;

import theme.AppColors;
import zaltavo.GuideController;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PagerContent implements Function2 {
    public final GuideController callback;
    public final PagerState pagerState;
    public final float spacing;
    public final List items;
    public final ViewConfiguration viewConfiguration;

    public PagerContent(float f, PagerState pagerState, ViewConfiguration viewConfiguration, List list, GuideController guideController) {
        this.pagerState = pagerState;
        this.viewConfiguration = viewConfiguration;
        this.items = list;
        this.spacing = f;
        this.callback = guideController;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Low two changed bits equal to 2 mean no input changed; if the composer also allows
        // skipping, the pager is not recomposed.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            // A new PagerContent2 is built on each recomposition that reaches here, capturing the
            // current field values; the changed argument of 0 leaves comparison to the pager.
            PagerContent2Kt.CategoryHorizontalPager(this.pagerState, ComposeInterop.background(companion, AppColors.getBackground(), RectangleShapeKt.getRectangleShape()), new PagerContent2(this.spacing, this.pagerState, this.viewConfiguration, this.items, this.callback), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
