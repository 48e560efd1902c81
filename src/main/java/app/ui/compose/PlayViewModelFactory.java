/*
 * Serves as the restart lambda for five composables that each take only a Modifier, the Composer
 * and flags. variant is fixed at construction and chooses which of them invoke calls again. Every
 * branch sets bit 0 of the saved changed value, passes it through updateChangedFlags and returns
 * Unit.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.debug2.BannerEvents;
import app.debug2.DispatchersHolder;
import app.jigsaw.select.TopBarKt;
import app.ratus.RateUsDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlayViewModelFactory implements Function2 {
    /** Selects which composable this lambda restarts. */
    public final int variant;
    public final Modifier modifier;
    public final int changed;

    /**
     * The selector comes last in the parameter list (modifier, changed, variant), unlike the field
     * order, so callers must pass it after changed.
     */
    public PlayViewModelFactory(Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        // The Integer cast runs before the switch, so a non-Integer argument fails for every
        // variant; each branch then dereferences the Integer, so null throws NullPointerException.
        Integer integer = (Integer) obj2;
        // 0 calls EmptyStateView, 1 calls BannerEvents.Content, 2 calls DispatchersHolder.Content
        // and 3 calls TopBar.
        switch (variant) {
            case 0:
                integer.getClass();
                EmptyStateViewKt.EmptyStateView(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                integer.getClass();
                BannerEvents.Content(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                integer.getClass();
                DispatchersHolder.Content(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                integer.intValue();
                TopBarKt.TopBar(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Any value outside 0 to 3, negatives included, restarts RateUsDialogKt.RateGuideFinger.
            default:
                integer.intValue();
                RateUsDialogKt.RateGuideFinger(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
