package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import indicator.IndicatorShape;
import app.animation3.SharedTransitionProvidersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSlotLambda implements Function2 {
    /**
     * Passed through as it is; each branch casts it to the function arity that its target expects.
     */
    public final ComposableLambdaImpl content;
    // Selects which composable is restarted.
    public final int switchId;
    /**
     * Changed bits recorded at the first call. For example, a stored 0x10 reaches
     * updateChangedFlags as 0x11.
     */
    public final int changedFlags;

    public ComposableSlotLambda(int changedFlags, int switchId, ComposableLambdaImpl content) {
        this.content = content;
        this.switchId = switchId;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.switchId) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ComposableLambdaImpl composableLambdaImpl = this.content;
                // ComposableLambdaImpl implements the Kotlin FunctionN interfaces for several
                // arities. This Function2 cast, and the Function3 casts in branches 1 and 2,
                // choose the shape the callee invokes on the same object.
                BoxLayouts.Content((Function2) composableLambdaImpl, composer, flags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ComposableLambdaImpl composableLambdaImpl2 = this.content;
                SharedTransitionProvidersKt.SharedTransitionContent((kotlin.jvm.functions.Function3) composableLambdaImpl2, composer2, flags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ComposableLambdaImpl composableLambdaImpl3 = this.content;
                SharedTransitionProvidersKt.AnimatedVisibilityContent((kotlin.jvm.functions.Function3) composableLambdaImpl3, composer3, flags3);
                return Unit.INSTANCE;
            // Every switchId outside 0 to 2 lands here, negative values included.
            default:
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ComposableLambdaImpl composableLambdaImpl4 = this.content;
                IndicatorShape.Content((Function2) composableLambdaImpl4, composer4, flags4);
                return Unit.INSTANCE;
        }
    }
}
