/*
 * Packs the arguments of one of two composable calls into a single Function2, so it can be
 * re-invoked with a Composer. Each constructor fixes $r8$classId: 0 for the Modifier form and 1
 * for the Function0 form. invoke switches on that id to pick the call. f$2 holds either a Modifier
 * or a Function0, so its cast must match the id.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.settings.ui.SettingsItemsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ int f$0;
    public final /* synthetic */ int f$1;
    public final /* synthetic */ int f$3;
    public final /* synthetic */ Object f$2;

    /**
     * Sets id 1; here f$2 holds the click callback that ActionSettingsItem takes third.
     */
    public /* synthetic */ ComposeLambda(int i, int i2, Function0 function0, int i3) {
        this.$r8$classId = 1;
        this.f$0 = i;
        this.f$1 = i2;
        this.f$2 = function0;
        this.f$3 = i3;
    }

    /**
     * Sets id 0; here f$2 holds the Modifier that shareSaveText takes first.
     */
    public /* synthetic */ ComposeLambda(Modifier modifier, int i, int i2, int i3) {
        this.$r8$classId = 0;
        this.f$2 = modifier;
        this.f$0 = i;
        this.f$1 = i2;
        this.f$3 = i3;
    }

    /**
     * The second argument is unboxed but never used. A null there would throw.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.$r8$classId) {
            case 0: {
                // Sets the lowest bit of the stored flags, then passes them through
                // updateChangedFlags as the callee's last argument. For example, f$3 = 6 becomes 7
                // before conversion.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.f$3 | 1);
                SaveShareSection.shareSaveText((Modifier) this.f$2, this.f$0, this.f$1, composer, changedFlags);
                return Unit.INSTANCE;
            }
            // Covers id 1, the only other value either constructor sets.
            default: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.f$3 | 1);
                SettingsItemsKt.ActionSettingsItem(this.f$0, this.f$1, (Function0) this.f$2, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
