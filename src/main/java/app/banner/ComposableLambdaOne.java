/*
 * Composable content lambda with two branches chosen by switchIndex: 0 draws the home top bar with
 * two remembered click callbacks, and any other value draws the puzzle top bar only while the
 * Boolean state reads true. Each branch keeps its callbacks in the composer's remembered slots and
 * rebuilds them only when the state or view model they capture changes, so recomposition hands the
 * same lambda instances to the top bar. The owner is cast to PuzzleDetailViewModel in branch 0 and
 * to PictureGameViewModel otherwise, so the caller must pair switchIndex with the matching view
 * model type or a ClassCastException follows.
 */
package app.banner;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.jigsaw.action.StateCallback;
import app.coins.PuzzleDetailViewModel;
import app.jigsaw.detail.PictureGameViewModel;
import app.jigsaw.detail.PuzzleActionCallback;
import app.home.HomeTopBarKt;
import app.settings.RewardActionLambda;
import app.ui.TopBarKt;

import dfsy.StateViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaOne implements Function2 {
    public final int switchIndex;
    public final State state;
    public final StateViewModel owner;

    public ComposableLambdaOne(State state, StateViewModel stateViewModel, int i) {
        this.switchIndex = i;
        this.state = state;
        this.owner = stateViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // i is used only in the default branch, as the first argument to PuzzleActionCallback.
        int i = 2;
        switch (this.switchIndex) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Low two changed bits equal to 2 signal unchanged inputs; with skipping allowed,
                // the group is skipped and nothing is drawn.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(-1454739500);
                    // Branch 0 casts state to MutableState, so it needs a writable state to build
                    // the StateCallback.
                    boolean p9j70 = composer.changed((MutableState) this.state);
                    Object jwg2xh = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // The stored jwg2xh value is reused unless p9j70 reports a change for the
                    // state or the slot still holds Composer.Companion.getEmpty(). A new callback is
                    // then stored with ihhvnum.
                    if (p9j70 || jwg2xh == empty) {
                        jwg2xh = new StateCallback((MutableState) this.state, 6);
                        composer.updateRememberedValue(jwg2xh);
                    }
                    Function0 function0 = (Function0) jwg2xh;
                    composer.endReplaceGroup();
                    // A separate replace group keeps the second remembered slot apart from the
                    // first, so each callback is cached on its own.
                    composer.startReplaceGroup(-1454737712);
                    PuzzleDetailViewModel puzzleDetailViewModel = (PuzzleDetailViewModel) this.owner;
                    // changed compares the view model with its last recorded value, so a different
                    // owner forces a new RewardActionLambda, while the same one reuses the cached
                    // callback.
                    boolean p9j702 = composer.changed(puzzleDetailViewModel);
                    Object jwg2xh2 = composer.rememberedValue();
                    if (p9j702 || jwg2xh2 == empty) {
                        jwg2xh2 = new RewardActionLambda(puzzleDetailViewModel, 1);
                        composer.updateRememberedValue(jwg2xh2);
                    }
                    Function0 function02 = (Function0) jwg2xh2;
                    composer.endReplaceGroup();
                    // A changed value of 0 marks both callbacks as unknown, so TopBar compares
                    // them itself.
                    HomeTopBarKt.TopBar(function0, function02, composer, 0);
                }
                return Unit.INSTANCE;
            default:
                // Default branch: state must hold a Boolean and owner must be a
                // PictureGameViewModel.
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) != 2 || !composer2.getSkipping()) {
                    // The top bar is composed only while the state reads true; when it reads
                    // false, the group emits nothing but is not skipped.
                    if (((Boolean) this.state.getValue()).booleanValue()) {
                        composer2.startReplaceGroup(-1797330972);
                        PictureGameViewModel pictureGameViewModel = (PictureGameViewModel) this.owner;
                        // changedInstance compares by identity, so the callback is rebuilt only
                        // when a different view model object arrives.
                        boolean lfxpx2t = composer2.changedInstance(pictureGameViewModel);
                        Object jwg2xh3 = composer2.rememberedValue();
                        if (lfxpx2t || jwg2xh3 == Composer.Companion.getEmpty()) {
                            jwg2xh3 = new PuzzleActionCallback(i, pictureGameViewModel);
                            composer2.updateRememberedValue(jwg2xh3);
                        }
                        Function0 function03 = (Function0) jwg2xh3;
                        composer2.endReplaceGroup();
                        TopBarKt.TopBar(true, function03, composer2, 6, 0);
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
