package app.banner;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.home.BannerKt;
import app.ui.box.CollectionPagerDefinition;
import app.ui.compose.BoxLayouts;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CategoryListContent implements Function2 {
    public final int switchIndex;
    public final List list;
    public final CollectionPagerDefinition navigator;

    /**
     * switchIndex 0 draws the banner list directly. Any other value wraps a case-0 instance as box
     * content.
     */
    public CategoryListContent(List list, CollectionPagerDefinition collectionPagerDefinition, int i) {
        this.switchIndex = i;
        this.list = list;
        this.navigator = collectionPagerDefinition;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchIndex) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    List list = this.list;
                    // An empty list emits nothing inside the else branch.
                    if (!((Collection) list).isEmpty()) {
                        composer.startReplaceGroup(-291972528);
                        Object jwg2xh = composer.rememberedValue();
                        // ContentLambda captures nothing, so it is created once and reused with no
                        // change check.
                        if (jwg2xh == Composer.Companion.getEmpty()) {
                            jwg2xh = new ContentLambda(0);
                            composer.updateRememberedValue(jwg2xh);
                        }
                        Function2 function2 = (Function2) jwg2xh;
                        composer.endReplaceGroup();
                        // The same list is handed to BannerList, not a copy.
                        BannerKt.BannerList(this.navigator, list, function2, composer, 384);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Wraps a new instance with switchIndex 0 under fixed key 728676067, so the
                    // outer branch always delegates to case 0.
                    BoxLayouts.Content(ComposableLambdaKt.rememberComposableLambda(728676067, true, new CategoryListContent(this.list, this.navigator, 0), composer2, 54), composer2, 6);
                }
                return Unit.INSTANCE;
        }
    }
}
