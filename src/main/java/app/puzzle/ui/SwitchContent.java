/*
 * A single lambda class serves two composables. classId chooses between
 * LoadingVisibility.LoadingIndicator and SplashScreen.showSplash, and each is replayed with the
 * captured State and forced changed flags.
 */
package app.puzzle.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import splash.SplashScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchContent implements Function2 {
    public final int classId;
    public final int $$changed;
    public final State $state;

    public SwitchContent(State state, int changed, int classId) {
        this.classId = classId;
        this.$state = state;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int classId = this.classId;
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // classId selects which composable this lambda recomposes
        switch (classId) {
            // Only 0 selects the loading indicator.
            case 0:
                // Setting bit 0 makes the target recompose instead of skipping.
                int dirty2 = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                LoadingVisibility.LoadingIndicator($state, composer, dirty2);
                return Unit.INSTANCE;
            // Every other classId, for example 1 or -5, lands here and shows the splash, so an
            // unexpected id does not fail.
            default:
                int dirty3 = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                SplashScreen.showSplash($state, composer, dirty3);
                return Unit.INSTANCE;
        }
    }
}
