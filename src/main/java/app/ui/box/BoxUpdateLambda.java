/*
 * Restart block for a scrollBox call. It captures every argument of one composition and, when
 * Compose recomposes that scope, calls ScrollBoxKt.scrollBox again with those arguments and the
 * Composer it is given. The stored changed flags are reused instead of the incoming value.
 */
package app.ui.box;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BoxUpdateLambda implements Function2 {
    public final Modifier modifier;
    public final CollectionPagerDefinition scrollState;
    public final Integer minValue;
    public final Integer maxValue;
    public final Function2 contentBuilder;
    public final Function2 footerBuilder;
    /**
     * Compose changed-parameter bit flags from the original call.
     */
    public final int changedFlags;
    /**
     * Compose bit mask of parameters that took their default values at the original call.
     */
    public final int defaultFlags;

    public BoxUpdateLambda(Modifier modifier, CollectionPagerDefinition scrollState, Integer minValue, Integer maxValue, Function2 contentBuilder, Function2 footerBuilder, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.scrollState = scrollState;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.contentBuilder = contentBuilder;
        this.footerBuilder = footerBuilder;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting the lowest bit before updateChangedFlags marks this call as forced, as
        // Compose-generated restart code does, so scrollBox runs again rather than skipping.
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Function2 footerBuilder = this.footerBuilder;
        int n = this.defaultFlags;
        ScrollBoxKt.scrollBox(this.modifier, this.scrollState, this.minValue, this.maxValue, this.contentBuilder, footerBuilder, composer, updatedChangedFlags, n);
        return Unit.INSTANCE;
    }
}
