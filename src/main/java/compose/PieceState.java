/*
 * Composable lambda body that switchId routes to one of five targets: 0 DeleteDialogContent, 1
 * RewardCoinsDialogContent, 2 RateUsContent, 3 ShowShareSaveDialog, and any other value ThemeList.
 * Each branch first tests whether it may skip. It then remembers its callbacks in replace groups
 * so they survive recomposition, rebuilding a callback only when a tracked input changes. Finally
 * it hands those callbacks and the captured state to the target. data and callback are untyped and
 * cast per branch, so the constructor and switchId must agree.
 */
package compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.jigsaw.action.JigsawActionLambda;
import app.jigsaw.action.StateCallback;
import app.jigsaw.action.SwitchLambda;
import app.data.DeleteData;
import app.data.RewardData;
import app.jigsaw.detail.PictureGameViewModel;
import torlerix.GridStateHolder;
import obtenix.PuzzleActionHandler;
import app.coins.PuzzleDetailViewModel;
import app.ratus.RateUsDialogKt;
import app.reward.dialog.RewardCoinsDialogKt;
import app.ui.compose.DeleteDialogKt;
import app.ui.compose.ShareSaveDialogKt;
import dfsy.StateViewModel;
import app.storage3.PathSupplier;
import app.puzzle.ui.ThemePickerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PieceState implements Function2 {
    /**
     * Values 0 to 3 pick fixed branches in invoke, and any other value falls through to the
     * ThemeList branch.
     */
    public final int switchId;
    /**
     * Branch 0 expects DeleteData, 1 RewardData, 2 a MutableIntState, and 3 and the default a
     * MutableState; in the default branch that MutableState must hold a GridStateHolder.
     */
    public final Object data;
    public final MutableState<Boolean> state;
    /**
     * Branches 0 to 2 expect a Function1, branch 3 a PuzzleDetailViewModel, and the default a
     * PictureGameViewModel. A mismatch fails with ClassCastException inside invoke.
     */
    public final Object callback;

    /**
     * Always sets up branch 0, the delete dialog.
     */
    public PieceState(DeleteData deleteData, Function1 function1, MutableState<Boolean> mutableState) {
        this.switchId = 0;
        this.data = deleteData;
        this.callback = function1;
        this.state = mutableState;
    }

    /**
     * Accepts any switchId, so the caller must supply data of the type that branch casts to.
     */
    public PieceState(Function1 function1, Object obj, MutableState mutableState, int i) {
        this.switchId = i;
        this.callback = function1;
        this.data = obj;
        this.state = mutableState;
    }

    /**
     * Stores the view model in callback. Branch 3 and the default are the branches that read
     * callback as a view model.
     */
    public PieceState(MutableState mutableState, MutableState dataState, StateViewModel viewModel, int i) {
        this.switchId = i;
        this.state = mutableState;
        this.data = dataState;
        this.callback = viewModel;
    }

    /**
     * Called by Compose with the Composer and the packed changed flags. Each branch returns
     * Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.switchId) {
            case 0:
                {
                    Composer composer = (Composer) composerObj;
                    // When the low two bits of the changed flags equal 2 and the composer reports
                    // it is skipping, skipToGroupEnd keeps the earlier output instead of running
                    // the body. The same test opens every branch.
                    if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        DeleteData deleteData = (DeleteData) this.data;
                        // Each remembered value lives in its own replace group. Start and end
                        // calls must stay paired and in this order, because rememberedValue reads
                        // slots by position within the current group.
                        composer.startReplaceGroup(1932669238);
                        Function1 callback = (Function1) this.callback;
                        // The non-short-circuit | makes both changed calls run. Each one records
                        // its own slot, so skipping the second would shift later slot reads.
                        boolean changed = composer.changed(callback) | composer.changed(deleteData);
                        Object rememberedValue = composer.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        MutableState<Boolean> mutableState = this.state;
                        // The action is rebuilt when callback or deleteData differs from the last
                        // composition, or on first composition when the slot holds the empty
                        // marker. Otherwise the earlier lambda is reused.
                        if (changed || rememberedValue == empty) {
                            rememberedValue = new JigsawActionLambda(callback, deleteData, mutableState, 2);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        Function0 action = (Function0) rememberedValue;
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(1932673726);
                        Object rememberedStateCallback = composer.rememberedValue();
                        // Built only while the slot is empty, so it keeps the MutableState
                        // captured first, even if a different one arrives later.
                        if (rememberedStateCallback == empty) {
                            rememberedStateCallback = new StateCallback(mutableState, 2);
                            composer.updateRememberedValue(rememberedStateCallback);
                        }
                        Function0 stateCallback = (Function0) rememberedStateCallback;
                        composer.endReplaceGroup();
                        float aspectRatio = deleteData.aspectRatio;
                        // The trailing ints passed to the callees here and in the later branches
                        // are their changed flags.
                        DeleteDialogKt.DeleteDialogContent(deleteData.url, aspectRatio, action, stateCallback, composer, 3072);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerObj;
                    if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        composer.startReplaceGroup(-1853441977);
                        Function1 callback = (Function1) this.callback;
                        boolean callbackChanged = composer.changed(callback);
                        RewardData rewardData = (RewardData) this.data;
                        // Same pattern as branch 0: the action is keyed on callback and
                        // rewardData, and the state callback is built once.
                        boolean changed = callbackChanged | composer.changed(rewardData);
                        Object rememberedValue = composer.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        MutableState<Boolean> mutableState = this.state;
                        if (changed || rememberedValue == empty) {
                            rememberedValue = new JigsawActionLambda(callback, rewardData, mutableState, 6);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        Function0 action = (Function0) rememberedValue;
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(-1853430711);
                        Object rememberedStateCallback = composer.rememberedValue();
                        if (rememberedStateCallback == empty) {
                            rememberedStateCallback = new StateCallback(mutableState, 17);
                            composer.updateRememberedValue(rememberedStateCallback);
                        }
                        Function0 stateCallback = (Function0) rememberedStateCallback;
                        composer.endReplaceGroup();
                        RewardCoinsDialogKt.RewardCoinsDialogContent(action, stateCallback, composer, 48);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) composerObj;
                    if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        composer.startReplaceGroup(1891508808);
                        Function1 callback = (Function1) this.callback;
                        // Only callback is tracked. this.state and mutableIntState are captured
                        // into the lambda, but a new instance of either does not rebuild it.
                        boolean changed = composer.changed(callback);
                        Object rememberedValue = composer.rememberedValue();
                        MutableIntState mutableIntState = (MutableIntState) this.data;
                        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new JigsawActionLambda(this.state, callback, mutableIntState, 8);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        Function0 action = (Function0) rememberedValue;
                        composer.endReplaceGroup();
                        // RateUsContent receives the same MutableIntState that the action
                        // captured, so both work on one int state.
                        RateUsDialogKt.RateUsContent(action, mutableIntState, composer, 48);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) composerObj;
                    if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        composer.startReplaceGroup(-601576141);
                        PuzzleDetailViewModel viewModel = (PuzzleDetailViewModel) this.callback;
                        boolean changed = composer.changed(viewModel);
                        Object rememberedValue = composer.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        // Two handlers are built from the same view model, with arguments 1 and 2,
                        // each in its own group. Both are rebuilt when the view model changes.
                        if (changed || rememberedValue == empty) {
                            rememberedValue = new PuzzleActionHandler(viewModel, 1);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        Function1 actionHandler = (Function1) rememberedValue;
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(-601583154);
                        // changed is called again because the slot recorded in the first group
                        // does not carry over into this one.
                        boolean viewModelChanged = composer.changed(viewModel);
                        Object rememberedHandler = composer.rememberedValue();
                        if (viewModelChanged || rememberedHandler == empty) {
                            rememberedHandler = new PuzzleActionHandler(viewModel, 2);
                            composer.updateRememberedValue(rememberedHandler);
                        }
                        Function1 secondActionHandler = (Function1) rememberedHandler;
                        composer.endReplaceGroup();
                        MutableState dialogState = (MutableState) this.data;
                        ShareSaveDialogKt.ShowShareSaveDialog(this.state, dialogState, actionHandler, secondActionHandler, composer, 54);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerObj;
                    if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        composer.startReplaceGroup(-1837533144);
                        Object rememberedValue = composer.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        // Built once with no tracked input, so the same supplier is reused for as
                        // long as this group stays in composition.
                        if (rememberedValue == empty) {
                            rememberedValue = new PathSupplier(6);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        Function0 supplier = (Function0) rememberedValue;
                        composer.endReplaceGroup();
                        State gridState = (MutableState) this.data;
                        // Reading the State during composition subscribes this scope, so putting a
                        // new GridStateHolder in it re-runs this lambda.
                        GridStateHolder value = (GridStateHolder) gridState.getValue();
                        composer.startReplaceGroup(-1837527915);
                        PictureGameViewModel viewModel = (PictureGameViewModel) this.callback;
                        // changedInstance compares by identity, so only a different view model
                        // object rebuilds onSelect, not merely an equal one.
                        boolean changed = composer.changedInstance(viewModel);
                        Object rememberedSwitch = composer.rememberedValue();
                        if (changed || rememberedSwitch == empty) {
                            // onSelect captures the State rather than its current value, so it
                            // sees later updates without being rebuilt.
                            rememberedSwitch = new SwitchLambda(15, gridState, viewModel);
                            composer.updateRememberedValue(rememberedSwitch);
                        }
                        Function1 onSelect = (Function1) rememberedSwitch;
                        composer.endReplaceGroup();
                        ThemePickerKt.ThemeList(this.state, supplier, value, onSelect, composer, 54);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
