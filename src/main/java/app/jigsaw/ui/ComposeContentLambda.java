/*
 * Supplies a two-argument composable body whose caseId, fixed at construction, picks one of four
 * back-handler or dialog contents built from the two captured MutableState values. Each invoke
 * receives the Composer and the changed bit mask, skips when allowed, and otherwise emits its
 * content. Cases 0 to 2 keep their callback object in a replace group, so the same instance
 * survives recompositions. The default case has no remembered slot and reads otherState directly.
 */
package app.jigsaw.ui;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.banner.PuzzleActionHandler;
import app.dialog.ConfirmDialogKt;
import app.data.WelcomeData;
import app.ratus.RateUsDialogKt;
import app.ui.compose.DeleteDialogKt;
import app.ui.compose.NotificationAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * caseId 0 installs a back handler, 1 shows the rate dialog, 2 shows the delete confirmation, and
 * any other value shows the welcome confirm dialog.
 */
public final class ComposeContentLambda implements Function2 {
    public final int caseId;
    public final MutableState state;
    public final MutableState otherState;

    /**
     * Argument order differs from field order: the first MutableState becomes state, the second
     * becomes otherState, and the int becomes caseId.
     */
    public ComposeContentLambda(MutableState mutableState, MutableState otherState, int i) {
        this.caseId = i;
        this.state = mutableState;
        this.otherState = otherState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.caseId) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Skip when the inputs are unchanged and the composer allows skipping
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Each startReplaceGroup here is matched by endReplaceGroup before the
                    // composable call, so the remembered slot stays inside its own group.
                    composer.startReplaceGroup(-2129141160);
                    // Keying on the constant true makes changed report true on the first
                    // composition and false after it, so in practice only an empty slot triggers a
                    // rebuild.
                    boolean changed = composer.changed(true);
                    Object remembered = composer.rememberedValue();
                    // The NotificationAction is rebuilt when `changed` is true or the slot holds
                    // Composer.Companion.getEmpty(). Otherwise the remembered instance is reused.
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new NotificationAction(this.state, this.otherState, 5);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onBack = (Function0) remembered;
                    composer.endReplaceGroup();
                    // The back handler is always enabled here, so a back press runs the remembered
                    // NotificationAction built from both states.
                    BackHandlerKt.BackHandler(true, onBack, composer, 6, 0);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(-601605135);
                    Object remembered = composer.rememberedValue();
                    // No key is compared: the handler is built on the first composition of this
                    // group and reused afterwards.
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = new PuzzleActionHandler(this.otherState, 10);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 onResult = (Function1) remembered;
                    composer.endReplaceGroup();
                    // Only state goes to the dialog; otherState reaches it solely through the
                    // remembered handler.
                    RateUsDialogKt.ShowRateUsDialog(this.state, onResult, composer, 54);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(-601569394);
                    Object remembered = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    MutableState otherState = this.otherState;
                    if (remembered == empty) {
                        remembered = new PuzzleActionHandler(otherState, 11);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 onResult = (Function1) remembered;
                    composer.endReplaceGroup();
                    // Unlike case 1, otherState is passed to the dialog as well as captured in the
                    // handler.
                    DeleteDialogKt.ConfirmDeleteDialog(this.state, otherState, onResult, composer, 438);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Reading otherState during composition ties this content to that state, so a
                    // new WelcomeData value triggers recomposition; the cast requires the state to
                    // hold a WelcomeData or null.
                    WelcomeData value = (WelcomeData) this.otherState.getValue();
                    ConfirmDialogKt.confirmDialog(this.state, value, composer, 6);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
