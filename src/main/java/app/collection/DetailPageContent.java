/*
 * Composable body for the collection detail page, run by Compose with a Composer and change flags.
 * It builds a full-size, rounded, page-background modifier and a bottom padding from dimension
 * resources. It remembers a load callback keyed on the view model. It then hands both, plus a grid
 * content lambda, to Scaffold together with the load-state holder. The grid lambda forwards the
 * page index, list, bounds, view model, paging controller and expanded state captured at
 * construction to CollectionGridContent, and the whole body is skipped when Compose reports
 * nothing changed.
 */
package app.collection;

import app.ui.compose.ComposeInterop;

import android.graphics.Rect;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import app.elriren.PagingController;
import app.loadstate.LoadStateHolder;
import app.loadstate.ScaffoldHostKt;
import app.resources.DimenIds;
import theme.AppColors;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.BoxScope;

public final class DetailPageContent implements Function2 {
    public final CollectionViewModel owner;
    public final PagingController pager;
    public final List pageList;
    public final LoadStateHolder sheet;
    public final Rect bounds;
    public final MutableState expanded;
    public final int initialPage;

    /**
     * Parameter order differs from field order: callers pass holder, view model, pager, initial
     * page, list, rect and state in that sequence.
     */
    public DetailPageContent(LoadStateHolder loadStateHolder, CollectionViewModel collectionViewModel, PagingController pagingController, int initialPage, List list, Rect rect, MutableState mutableState) {
        this.sheet = loadStateHolder;
        this.owner = collectionViewModel;
        this.pager = pagingController;
        this.initialPage = initialPage;
        this.pageList = list;
        this.bounds = rect;
        this.expanded = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedFlags) {
        Composer composer = (Composer) composerArg;
        // The low two bits of the flags equal 2 when no input changed, and only then, while the
        // composer is also skipping, is the body skipped; for example flags 2 with skipping true
        // goes to skipToGroupEnd, while flags 0 recomposes.
        if ((((Number) changedFlags).intValue() & 3) != 2 || !composer.getSkipping()) {
            int roundId = DimenIds.collection_detail_page_round;
            Modifier modifier = ComposeInterop.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), AppColors.getPageBackground(), ComposeInterop.roundedCornerShape(PrimitiveResources_androidKt.dimensionResource(roundId, composer, 0)));
            // Only the bottom is padded, by the head nest height; start, top and end are zero.
            PaddingValues padding = ComposeInterop.paddingValues(0.0f, 0.0f, 0.0f, PrimitiveResources_androidKt.dimensionResource(DimenIds.collection_detail_head_nest_height, composer, 0));
            CollectionViewModel collectionViewModel = this.owner;
            composer.startReplaceGroup(-326784575);
            // The callback is rebuilt when the owner instance differs from the last composition or
            // nothing is remembered yet, so a new view model is never paired with a callback bound
            // to the old one.
            boolean changed = composer.changedInstance(collectionViewModel);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new StateCallback(collectionViewModel, 0);
                composer.updateRememberedValue(remembered);
            }
            Function0 function0 = (Function0) remembered;
            composer.endReplaceGroup();
            PagingController pagingController = this.pager;
            int page = this.initialPage;
            List list = this.pageList;
            Rect rect = this.bounds;
            MutableState mutableState = this.expanded;
            // The captured values are copied into locals first so the remembered lambda closes
            // over them rather than over this object.
            Function3 content = (Function3) ComposableLambdaKt.rememberComposableLambda(557370345, true, (Function3<BoxScope, Composer, Integer, Unit>) (box, c, flags) -> {
                CollectionGridContentKt.CollectionGridContent(box, page, list, rect, collectionViewModel, pagingController, mutableState, c, 0);
                return Unit.INSTANCE;
            }, composer, 54);
            ScaffoldHostKt.Scaffold(modifier, this.sheet, function0, padding, null, null, null, content, composer, 12582912, 112);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
