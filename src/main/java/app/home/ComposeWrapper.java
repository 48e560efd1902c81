/*
 * Restart lambda shared by four composables that each take two callbacks. kind picks TopBar,
 * PlayScreen, the confirm dialog content or the reward coins dialog content, and every branch
 * re-invokes that composable with the captured callbacks and forced changed flags.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.jigsaw.detail.PlayScreenKt;
import app.jigsaw.select.ConfirmDialogsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.reward.dialog.RewardCoinsDialogKt;

/**
 * Composable wrapper helper
 */
public final class ComposeWrapper implements Function2 {
    public final int kind;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final int changedFlags;

    /**
     * kind comes last here, after the flags, and the two callbacks keep their order as primary
     * then secondary.
     */
    public ComposeWrapper(Function0 f1, Function0 f2, int flags, int kind) {
        this.kind = kind;
        this.primaryAction = f1;
        this.secondaryAction = f2;
        this.changedFlags = flags;
    }

    /**
     * Only the first argument, the Composer, is used; the changed int Compose supplies as the
     * second argument is ignored.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0: {
                // Each branch sets bit 0 on the captured flags so the restarted call is forced
                // rather than skipped.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                HomeTopBarKt.TopBar(this.primaryAction, this.secondaryAction, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PlayScreenKt.PlayScreen(this.primaryAction, this.secondaryAction, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ConfirmDialogsKt.confirmDialogContent(this.primaryAction, this.secondaryAction, composer, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                RewardCoinsDialogKt.RewardCoinsDialogContent(this.primaryAction, this.secondaryAction, composer, flags);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 to 3, negative values included, renders the same reward coins
            // dialog as kind 3 instead of throwing.
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                RewardCoinsDialogKt.RewardCoinsDialogContent(this.primaryAction, this.secondaryAction, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
