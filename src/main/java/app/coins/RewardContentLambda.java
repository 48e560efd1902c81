/*
 * Composable body that shows the coin counter on a reward screen. invoke reads the coin count from
 * the global UI state, then keeps two handlers in the composition's remembered slots: a
 * PuzzleActionHandler built from the view model, and a GridLambda built from the scope, effect
 * view model, both stores and the view model. Each handler is rebuilt only when one of its inputs
 * changes or its slot is still empty. Both handlers go with the visibility state to
 * CoinAnimations.showCoinCounter. Each startReplaceGroup must be closed by its endReplaceGroup in
 * this order, or the composer's groups go out of step.
 */
package app.coins;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.coins.anim.CoinAnimations;

import app.dialogs.GlobalUiState;

import app.ui.compose.GridLambda;

import obtenix.PuzzleActionHandler;

import garrarex.EffectViewModel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RewardContentLambda implements Function2
{
    // Selects which of the two composable bodies this instance runs
    public final int classId;
    public final State uiState;
    public final Object loader;
    public final Object callbacks;
    public final Object onAction;
    public final Object store;
    public final MutableState visibleState;

    /**
     * Variant 0: loader is a PuzzleDetailViewModel, callbacks a CoroutineScope, onAction an
     * EffectViewModel, store a MutableState. The casts in invoke depend on this mapping.
     */
    public RewardContentLambda(MutableState visibleState, State uiState, PuzzleDetailViewModel loader, CoroutineScope callbacks, EffectViewModel onAction, MutableState store)
    {
        this.classId = 0;
        this.visibleState = visibleState;
        this.uiState = uiState;
        this.loader = loader;
        this.callbacks = callbacks;
        this.onAction = onAction;
        this.store = store;
    }

    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        // Only classId 0 has a body; any other id falls through and returns Unit without composing
        // anything.
        switch (classId) {
            case 0:
                Composer composer = (Composer) obj;
                // The body is skipped only when the low two bits of the second argument equal 2
                // and composer.getSkipping() holds; for example 6 & 3 is 2, 7 & 3 is 3.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping())
                {
                    composer.skipToGroupEnd();
                }
                else
                {
                    // Reading the State value inside the body ties this composition to changes in
                    // GlobalUiState.
                    int coinsCount = ((GlobalUiState) uiState.getValue()).coinsCount;
                    composer.startReplaceGroup(-601542798);
                    PuzzleDetailViewModel loader = (PuzzleDetailViewModel) this.loader;
                    boolean changed = composer.changed(loader);
                    Object actionValue = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // Rebuilt when loader differs from the last composition or nothing is stored
                    // yet; otherwise the remembered handler is reused across recompositions.
                    if (changed || actionValue == empty)
                    {
                        actionValue = new PuzzleActionHandler(loader, 3);
                        composer.updateRememberedValue(actionValue);
                    }
                    Function1 actionHandler = (Function1) actionValue;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-601538109);
                    CoroutineScope callbacks = (CoroutineScope) this.callbacks;
                    // The non-short-circuit | runs every check, so each call records its input in
                    // the composer even when an earlier check already returned true.
                    boolean shouldUpdate = composer.changedInstance(callbacks) | composer.changedInstance((EffectViewModel) this.onAction)
                            | composer.changed(loader);
                    Object gridValue = composer.rememberedValue();
                    if (shouldUpdate || gridValue == empty)
                    {
                        EffectViewModel onAction = (EffectViewModel) this.onAction;
                        MutableState store = (MutableState) this.store;
                        MutableState visibleState = this.visibleState;
                        gridValue = new GridLambda(store, callbacks, onAction, visibleState, loader);
                        composer.updateRememberedValue(gridValue);
                    }
                    Function1 gridHandler = (Function1) gridValue;
                    composer.endReplaceGroup();
                    // coinsCount is the only value read fresh on each run; the two handlers may
                    // come from earlier compositions.
                    CoinAnimations.showCoinCounter(this.visibleState, coinsCount, null, actionHandler, gridHandler, composer, 6);
                }
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
