/*
 * Function2 that replays one of two composable calls with values captured at construction, chosen
 * by mode. The constructor taking a Modifier sets mode 0 and draws a badge; the one taking a
 * Function0 sets mode 1 and draws the top bar. The same fields carry different meanings per mode,
 * so content is cast to Modifier or to Function0 depending on which constructor ran.
 */
package app.puzzle.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.TopBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConditionalLambda implements Function2 {
    public final int mode;
    public final int value;
    public final boolean enabled;
    public final Object content;
    public final int flags;

    public ConditionalLambda(int value, boolean enabled, Modifier modifier, int flags) {
        this.mode = 0;
        this.value = value;
        this.enabled = enabled;
        this.content = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int currentMode = this.mode;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Mode 0 ORs 1 into flags, while mode 1 ORs 1 into value and passes flags as a separate
        // extra argument, because value and flags swap roles between the two constructors.
        switch (currentMode) {
            case 0:
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                TipsOverlay.drawBadge(this.value, this.enabled, (Modifier) this.content, composer, changed);
                return Unit.INSTANCE;
            default:
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.value | 1);
                TopBarKt.TopBar(this.enabled, (Function0) this.content, composer, changed2, this.flags);
                return Unit.INSTANCE;
        }
    }

    public ConditionalLambda(boolean enabled, Function0 onClick, int value, int flags) {
        this.mode = 1;
        this.enabled = enabled;
        this.content = onClick;
        this.value = value;
        this.flags = flags;
    }
}
