/*
 * Replays idq2.tupbc with the modifier, the controller, four int dimensions, the corner radius,
 * two flag words and the content lambda captured at construction. Each invocation with a Composer
 * repeats that call with the same values; the incoming Int is ignored.
 */
package app.puzzle.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import app.puzzle.drag.DragController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NativeAdContent implements Function2 {
    public final int $$changed;
    public final ComposableLambdaImpl $content;
    public final float $cornerRadius;
    public final int $heightDp;
    public final DragController $marginBottom;
    public final int $marginEnd;
    public final Modifier $marginStart;
    public final int $marginTop;
    public final int $widthDp;
    public final int $$changed1;
    public final int $$dirty;

    /**
     * Fields hold the arguments in the order they are passed on to idq2.tupbc, so when editing,
     * match each value to its parameter by position, not by field name.
     */
    public NativeAdContent(Modifier modifier, DragController layoutCoordinates, int widthDp, int heightDp, int marginEnd, int marginTop, float cornerRadius, int changed, int changed1, ComposableLambdaImpl composableLambdaImpl, int dirty) {
        this.$marginStart = modifier;
        this.$marginBottom = layoutCoordinates;
        this.$widthDp = widthDp;
        this.$heightDp = heightDp;
        this.$marginEnd = marginEnd;
        this.$marginTop = marginTop;
        this.$cornerRadius = cornerRadius;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$content = composableLambdaImpl;
        this.$$dirty = dirty;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Only $$dirty feeds the flags for this composer call, with the low force bit set so the
        // replay is not skipped.
        int intValue = RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1);
        // The stored ComposableLambdaImpl is passed on as the Function2 content argument.
        ComposableLambdaImpl composableLambdaImpl = this.$content;
        // $$changed and $$changed1 are passed on unchanged as plain arguments. idq2.tupbc is a member
        // of the object, whose receiver takes a changed slot too: its second flags word is 0 (unknown).
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.idq2.tupbc(this.$marginStart, this.$marginBottom, this.$widthDp, this.$heightDp, this.$marginEnd, this.$marginTop, this.$cornerRadius, this.$$changed, this.$$changed1, (Function2) composableLambdaImpl, composer, intValue, 0);
        return Unit.INSTANCE;
    }
}
