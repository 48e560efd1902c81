/*
 * Re-runs the GuideFinger composable with the SelectGuideParams and changed flags captured at
 * construction, so Compose can call it again as a (Composer, Int) function when that scope must
 * recompose.
 */
package app.guide.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeRetainLambda implements Function2 {
    public final int kind;
    public final SelectGuideParams fingerMotion;
    public final int rootSnapshot;

    public ComposeRetainLambda(SelectGuideParams params, int changed, int kind) {
        this.kind = kind;
        this.fingerMotion = params;
        this.rootSnapshot = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both branches make the same GuideFinger call, so every kind value gives the same result.
        switch (this.kind) {
            case 0:
                Composer executionContext = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The flags come from rootSnapshot with bit 0 set, not from the incoming argument,
                // which is only cast; updateChangedFlags adjusts them before they reach
                // GuideFinger.
                int outerChanged = RecomposeScopeImplKt.updateChangedFlags(this.rootSnapshot | 1);
                GuideFingerView.GuideFinger(this.fingerMotion, executionContext, outerChanged);
                return Unit.INSTANCE;
            default:
                executionContext = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                outerChanged = RecomposeScopeImplKt.updateChangedFlags(this.rootSnapshot | 1);
                GuideFingerView.GuideFinger(this.fingerMotion, executionContext, outerChanged);
                return Unit.INSTANCE;
        }
    }
}
