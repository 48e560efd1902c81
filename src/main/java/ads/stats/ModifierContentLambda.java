/*
 * Recomposition callback that re-invokes BannerAd with the captured modifier and flags when
 * Compose restarts that scope.
 */
package ads.stats;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierContentLambda implements Function2 {
    public final Modifier modifier;
    public final long flags;
    public final int changed;

    public ModifierContentLambda(Modifier modifier, long flags, int changed) {
        this.modifier = modifier;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obji) {
        Composer composer = (Composer) obj;
        ((Integer) obji).intValue();
        // Sets the lowest bit of the captured changed mask before Compose's updateChangedFlags, as
        // restart lambdas do, and passes the result to BannerAd as its changed argument.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Modifier modifier = this.modifier;
        long flags = this.flags;
        BannerAdKt.BannerAd(modifier, flags, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
