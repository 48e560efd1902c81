/*
 * Composable content lambda that draws a banner list, passing the pager definition, the list and a
 * remembered callback to BannerKt.BannerList. Only switchIndex 0 composes anything; any other
 * index returns Unit without touching the composer. Nothing is drawn for an empty list.
 */
package app.banner;

import androidx.compose.runtime.Composer;

import app.home.BannerKt;
import app.ui.box.CollectionPagerDefinition;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CategoryListContent implements Function2 {
    public final int switchIndex;
    public final List list;
    public final CollectionPagerDefinition navigator;

    public CategoryListContent(List list, CollectionPagerDefinition collectionPagerDefinition, int i) {
        this.switchIndex = i;
        this.list = list;
        this.navigator = collectionPagerDefinition;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Any switchIndex other than 0 falls through to the final return without composing.
        switch (this.switchIndex) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Low two changed bits equal to 2 mean no input changed, so when the composer also
                // allows skipping the whole group is skipped.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    List list = this.list;
                    // An empty list draws nothing, yet the group is not skipped, so a later
                    // non-empty list is picked up on recomposition.
                    if (!((Collection) list).isEmpty()) {
                        composer.startReplaceGroup(-291972528);
                        Object jwg2xh = composer.rememberedValue();
                        // The MergedLambda(0) callback is created on first composition and then
                        // reused from the remembered slot on every recomposition.
                        if (jwg2xh == Composer.Companion.getEmpty()) {
                            jwg2xh = new MergedLambda(0);
                            composer.updateRememberedValue(jwg2xh);
                        }
                        Function2 function2 = (Function2) jwg2xh;
                        composer.endReplaceGroup();
                        BannerKt.BannerList(this.navigator, list, function2, composer, 384);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
