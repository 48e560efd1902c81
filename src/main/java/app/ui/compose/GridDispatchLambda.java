package app.ui.compose;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import app.debug2.DebugPanelKt;
import app.home.HomeContentKt;
import app.jigsaw.detail.PictureGameViewModel;
import app.jigsaw.detail.PlayScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class GridDispatchLambda implements Function2 {
    /**
     * Untyped slot: a Function0, a MutableIntState, a Function3 or a PictureGameViewModel,
     * depending on switchId. A wrong type only shows up as a ClassCastException inside invoke.
     */
    public final Object firstArg;
    public final int index;
    /**
     * Holds a Modifier in every branch except 1, where it carries the LazyGridState. The first
     * constructor requires a Modifier, so branch 1 can only be built through the second
     * constructor.
     */
    public final Object modifier;
    // Selects which composable is restarted.
    public final int switchId;
    public final int changed;

    public GridDispatchLambda(Modifier modifier, Object firstArg, int index, int changed, int switchId) {
        this.switchId = switchId;
        this.modifier = modifier;
        this.firstArg = firstArg;
        this.index = index;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.switchId) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier = (Modifier) this.modifier;
                int index = this.index;
                EmptyJigsawPlaceholder.EmptyState(modifier, index, (Function0) this.firstArg, composer, flags);
                break;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LazyGridState lazyGridState = (LazyGridState) this.modifier;
                int index2 = this.index;
                HomeContentKt.ObserveGridScroll(lazyGridState, index2, (MutableIntState) this.firstArg, composer2, flags2);
                break;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Here the first int holds the changed flags and the second the default mask.
                int flags3 = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                // Unlike the other branches, the runtime Integer is only null-checked through
                // getClass rather than unboxed. This branch also returns directly instead of
                // breaking to the shared return, with the same Unit result.
                DebugPanelKt.DebugCard((Modifier) this.modifier, (Function3) this.firstArg, composer3, flags3, this.changed);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier2 = (Modifier) this.modifier;
                int index3 = this.index;
                PlayScreenKt.DebugPlayButton(modifier2, (PictureGameViewModel) this.firstArg, index3, composer4, flags4);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Fills the same fields as the first constructor, with index and firstArg swapped in the
     * parameter list. Java picks the overload by argument types, so a first value that is not a
     * Modifier selects this constructor.
     */
    public GridDispatchLambda(Object modifier, int index, Object firstArg, int changed, int switchId) {
        this.switchId = switchId;
        this.modifier = modifier;
        this.index = index;
        this.firstArg = firstArg;
        this.changed = changed;
    }
}
