/*
 * Wraps a composable that takes only a Function0 so it can be restarted through Compose's
 * (Composer, Integer) callback. The instance holds the action, the original changed flags and a
 * switchIndex. invoke uses switchIndex to pick which single-action composable to call and forwards
 * the action unchanged.
 */
package app.jigsaw.action;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.debug2.DebugPanelKt;
import app.jigsaw.ui.DetailScreenKt;
import app.jigsaw.select.SelectRewardKt;
import app.collection.CollectionDetailScreenKt;
import app.puzzle.ui.PlayTipsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recompose callback that passes {@code action} to one of several composables, chosen by {@code switchIndex}. */
public final class ComposeActionLambda implements Function2 {
    /**
     * The changed flags from the first call. Bit 0 is set on every re-invocation before they are
     * normalised.
     */
    public final int changedBits;
    /**
     * Chooses the target composable. Values 0 to 8 are explicit branches, and every other value
     * uses PlayTipsAnimation.
     */
    public final int switchIndex;
    /**
     * The callback handed to whichever composable runs. It is passed on without being called here.
     */
    public final Function0 action;

    /**
     * Parameter order is flags, index, action, which differs from the order in which the fields
     * are assigned.
     */
    public ComposeActionLambda(int i, int i2, Function0 function0) {
        this.switchIndex = i2;
        this.action = function0;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.switchIndex;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            // Branches 0 and 1 call the same function with the same arguments, so either index
            // gives the same result. The same holds for branches 3 and 4, and for branches 7 and
            // 8.
            case 0:
                // Unboxes the Integer only to fail fast with NullPointerException on null. The
                // value is ignored.
                num.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ResultEffectsKt.DetailContent(this.action, composer, flags);
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ResultEffectsKt.DetailContent(this.action, composer, flags2);
                return Unit.INSTANCE;
            case 2:
                num.getClass();
                int flags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                DebugPanelKt.AdVersionButton(this.action, composer, flags3);
                return Unit.INSTANCE;
            case 3:
                num.getClass();
                int flags4 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                DetailScreenKt.DetailScreen(this.action, composer, flags4);
                return Unit.INSTANCE;
            case 4:
                num.getClass();
                int flags5 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                DetailScreenKt.DetailScreen(this.action, composer, flags5);
                return Unit.INSTANCE;
            case 5:
                num.intValue();
                int flags6 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                SelectRewardKt.RewardBar(this.action, composer, flags6);
                return Unit.INSTANCE;
            case 6:
                num.intValue();
                int flags7 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                SelectRewardKt.RewardText(this.action, composer, flags7);
                return Unit.INSTANCE;
            case 7:
                num.intValue();
                int flags8 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                CollectionDetailScreenKt.CollectionDetailPage(this.action, composer, flags8);
                return Unit.INSTANCE;
            case 8:
                num.intValue();
                int flags9 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                CollectionDetailScreenKt.CollectionDetailPage(this.action, composer, flags9);
                return Unit.INSTANCE;
            // Reached for switchIndex 9 and for any value outside 0 to 8.
            default:
                num.intValue();
                int flags10 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                PlayTipsKt.PlayTipsAnimation(this.action, composer, flags10);
                return Unit.INSTANCE;
        }
    }
}
