/*
 * Builds one of six pieces of Compose UI from a single Function2 of composer and flags, chosen by
 * kind: a share-and-save dialog, a collection header, a reward dialog, a reward board, a coin
 * explosion, or a back handler. The constructors only store four untyped slots, and each branch
 * casts them to the types it needs. So a kind must be paired with slot contents that match its
 * branch, or the casts fail with ClassCastException. Each branch keeps its callbacks in remembered
 * slots, so the same objects survive recomposition until a keyed input changes.
 */
package app.ui.compose;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import board.BoardLayoutKt;
import app.coins.PuzzleDetailViewModel;
import app.coins2.CoinExplosionKt;
import app.collection.detail.CollectionDetailKt;
import kotlinx.coroutines.CoroutineScope;
import garrarex.EffectParam;
import garrarex.EffectViewModel;
import app.jigsaw.action.JigsawActionLambda;
import app.jigsaw.action.StateCallback;
import app.jigsaw.action.SwitchLambda;
import app.jigsaw.mapper.CollectionItem;
import app.data.RewardData;
import app.data.ShareSaveData;
import app.puzzle.drag.GroupMergeLambda;
import app.resources.DimenIds;
import app.reward.dialog.RewardCoinsDialogKt;
import app.settings.RewardActionLambda;
import app.ui.box.CollectionPagerDefinition;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    /**
     * Selects the branch in invoke. Kinds 0 to 4 have their own cases, and any other value,
     * negative ones included, falls to the back-handler branch.
     */
    public final int kind;
    /**
     * Its role depends on the branch: the state captured by the callbacks in kind 0, the keyed
     * item state in 1, the dialog state in 2, the RewardData holder in 3, the Boolean gate in 4,
     * and otherwise the first GroupMergeLambda argument.
     */
    public final MutableState state;
    /**
     * An untyped slot whose content depends on kind: ShareSaveData for 0,
     * CollectionPagerDefinition for 1, a MutableState holding RewardData for 2, the MutableState
     * shared by the board and its callbacks for 3, an EffectParam for 4, and a MutableState
     * otherwise.
     */
    public final Object value;
    /**
     * Read as a Function1 in kinds 0 and 4, a CollectionItem in 1, a CoroutineScope in 2, a
     * PuzzleDetailViewModel in 3, and a State in the default branch.
     */
    public final Object first;
    /**
     * Read as a Function1 in kind 0, a PuzzleDetailViewModel in 1, an EffectViewModel in 2 and 3,
     * and a State in 4 and the default branch.
     */
    public final Object second;

    /**
     * Stores valueState in value, which suits the branches that cast value to MutableState. kind
     * is taken exactly as given.
     */
    public ComposeContentLambda(MutableState state, MutableState valueState, Object first, Object second, int kind) {
        this.kind = kind;
        this.state = state;
        this.value = valueState;
        this.first = first;
        this.second = second;
    }

    /**
     * Fills the same slots, but takes state last and requires first to be a Function1, as kinds 0
     * and 4 read it.
     */
    public ComposeContentLambda(Object value, Function1 first, Object second, MutableState state, int kind) {
        this.kind = kind;
        this.value = value;
        this.first = first;
        this.second = second;
        this.state = state;
    }

    /**
     * Fixes kind to 1, so the result always draws the collection header. viewModel lands in
     * second, which is where that branch reads it.
     */
    public ComposeContentLambda(CollectionPagerDefinition pager, CollectionItem item, MutableState state, PuzzleDetailViewModel viewModel) {
        this.kind = 1;
        this.value = pager;
        this.first = item;
        this.state = state;
        this.second = viewModel;
    }

    /**
     * Every case casts obj to the Composer and reads the flags from obj2, and returns Unit whether
     * it drew something or skipped.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two bits of the flags equal 2 and composer.getSkipping() holds, only
                // aw3hbw6 is called and nothing is built. Every kind starts with this same test.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Each startReplaceGroup/endReplaceGroup pair brackets exactly one remembered
                    // value. The three pairs run in a fixed order every time this branch composes.
                    composer.startReplaceGroup(-11274689);
                    Object remembered = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    MutableState mutableState = this.state;
                    // No input is compared here, so this StateCallback is built on the first
                    // composition and then kept.
                    if (remembered == empty) {
                        remembered = new StateCallback(mutableState, 3);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-11271278);
                    Function1 function1 = (Function1) this.first;
                    boolean changed = composer.changed(function1);
                    Object remembered2 = composer.rememberedValue();
                    // Rebuilt when first changes as well as on the first composition. The
                    // LambdaCallback wraps first together with the shared state.
                    if (changed || remembered2 == empty) {
                        remembered2 = new LambdaCallback(function1, mutableState, 0);
                        composer.updateRememberedValue(remembered2);
                    }
                    Function1 function1_ = (Function1) remembered2;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-11266827);
                    Function1 function1_2 = (Function1) this.second;
                    boolean changed_ = composer.changed(function1_2);
                    Object remembered3 = composer.rememberedValue();
                    if (changed_ || remembered3 == empty) {
                        // Same pattern for second, with selector 1 instead of 0.
                        remembered3 = new LambdaCallback(function1_2, mutableState, 1);
                        composer.updateRememberedValue(remembered3);
                    }
                    Function1 function1_3 = (Function1) remembered3;
                    composer.endReplaceGroup();
                    // value must be ShareSaveData here. The remembered callbacks are handed over
                    // in this order: the StateCallback, then the wrapper of first, then the
                    // wrapper of second.
                    ShareSaveDialogKt.ShareSaveDialogContent((ShareSaveData) this.value, function0, function1_, function1_3, composer, 48);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    CollectionItem collectionItem = (CollectionItem) this.first;
                    composer2.startReplaceGroup(-326818580);
                    MutableState itemState = this.state;
                    boolean changed2 = composer2.changed(itemState);
                    Object remembered4 = composer2.rememberedValue();
                    Object empty2 = Composer.Companion.getEmpty();
                    // Keyed on itemState, so a different state instance produces a new
                    // StateCallback with selector 13.
                    if (changed2 || remembered4 == empty2) {
                        remembered4 = new StateCallback(itemState, 13);
                        composer2.updateRememberedValue(remembered4);
                    }
                    Function0 function02 = (Function0) remembered4;
                    composer2.endReplaceGroup();
                    composer2.startReplaceGroup(-326816273);
                    PuzzleDetailViewModel puzzleDetailViewModel = (PuzzleDetailViewModel) this.second;
                    boolean changed3 = composer2.changed(puzzleDetailViewModel);
                    Object remembered5 = composer2.rememberedValue();
                    // Keyed on the view model, so switching to another PuzzleDetailViewModel
                    // rebuilds the RewardActionLambda.
                    if (changed3 || remembered5 == empty2) {
                        remembered5 = new RewardActionLambda(puzzleDetailViewModel, 5);
                        composer2.updateRememberedValue(remembered5);
                    }
                    Function0 function03 = (Function0) remembered5;
                    composer2.endReplaceGroup();
                    // The pager and the item's bean are read fresh on every pass; only the two
                    // callbacks are cached.
                    CollectionDetailKt.CollectionHead((CollectionPagerDefinition) this.value, collectionItem.getBean(), function02, function03, composer2, 0);
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // The current RewardData is read from value before the group opens, and
                    // reading the state here subscribes this composition to changes in it.
                    RewardData rewardData = (RewardData) ((MutableState) this.value).getValue();
                    composer3.startReplaceGroup(-601595045);
                    CoroutineScope coroutineScopeHolder = (CoroutineScope) this.first;
                    boolean changedHolder = composer3.changedInstance(coroutineScopeHolder);
                    EffectViewModel effectViewModel = (EffectViewModel) this.second;
                    // The non-short-circuit | keeps both changedInstance calls running, so the
                    // composer compares and records both inputs on every pass. A || would skip the
                    // second comparison whenever the first one reported a change.
                    boolean changedAny = changedHolder | composer3.changedInstance(effectViewModel);
                    Object remembered6 = composer3.rememberedValue();
                    if (changedAny || remembered6 == Composer.Companion.getEmpty()) {
                        remembered6 = new SwitchLambda(4, coroutineScopeHolder, effectViewModel);
                        composer3.updateRememberedValue(remembered6);
                    }
                    Function1 function1_4 = (Function1) remembered6;
                    composer3.endReplaceGroup();
                    // state goes straight to the dialog, together with the freshly read RewardData
                    // and the cached SwitchLambda.
                    RewardCoinsDialogKt.ShowRewardDialog(this.state, rewardData, function1_4, composer3, 6);
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    // Here state, not value, holds the RewardData. value holds the MutableState
                    // that both SwitchLambdas capture and the board receives.
                    RewardData rewardData2 = (RewardData) this.state.getValue();
                    composer4.startReplaceGroup(-601552208);
                    PuzzleDetailViewModel puzzleDetailViewModel2 = (PuzzleDetailViewModel) this.first;
                    boolean changed4 = composer4.changed(puzzleDetailViewModel2);
                    Object remembered7 = composer4.rememberedValue();
                    Object empty3 = Composer.Companion.getEmpty();
                    MutableState mutableState2 = (MutableState) this.value;
                    // Keyed only on the PuzzleDetailViewModel; mutableState2 is captured but not
                    // compared.
                    if (changed4 || remembered7 == empty3) {
                        remembered7 = new SwitchLambda(5, mutableState2, puzzleDetailViewModel2);
                        composer4.updateRememberedValue(remembered7);
                    }
                    Function1 function1_5 = (Function1) remembered7;
                    composer4.endReplaceGroup();
                    composer4.startReplaceGroup(-601556459);
                    EffectViewModel effectViewModel2 = (EffectViewModel) this.second;
                    boolean changedEffect = composer4.changedInstance(effectViewModel2);
                    Object remembered8 = composer4.rememberedValue();
                    // Keyed only on the EffectViewModel, and uses selector 6 where the previous
                    // lambda uses 5.
                    if (changedEffect || remembered8 == empty3) {
                        remembered8 = new SwitchLambda(6, mutableState2, effectViewModel2);
                        composer4.updateRememberedValue(remembered8);
                    }
                    Function1 function1_6 = (Function1) remembered8;
                    composer4.endReplaceGroup();
                    BoardLayoutKt.RewardBoard((MutableState) this.value, rewardData2, function1_5, function1_6, composer4, 6);
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    State state2 = this.state;
                    // While the Boolean state is false, nothing is drawn and the replace group
                    // below is never opened.
                    if (((Boolean) state2.getValue()).booleanValue()) {
                        float iconSize = PrimitiveResources_androidKt.dimensionResource(DimenIds.coins_layout_icon_size, composer5, 0);
                        // explosionSize is twice the same dimension resource that iconSize reads.
                        // For example, a 24 dp resource gives 24 and 48.
                        float explosionSize = PrimitiveResources_androidKt.dimensionResource(DimenIds.coins_layout_icon_size, composer5, 0) * 2;
                        EffectParam effectParam = (EffectParam) this.value;
                        composer5.startReplaceGroup(-538988541);
                        Function1 onFinished = (Function1) this.first;
                        boolean changed5 = composer5.changed(onFinished);
                        State targetState = (State) this.second;
                        // Both changed calls run, and the lambda is rebuilt if either onFinished
                        // or targetState differs.
                        boolean changed6 = changed5 | composer5.changed(targetState);
                        Object remembered9 = composer5.rememberedValue();
                        if (changed6 || remembered9 == Composer.Companion.getEmpty()) {
                            // The remembered lambda also captures the gate state2, although only
                            // onFinished and targetState act as keys.
                            remembered9 = new JigsawActionLambda(onFinished, targetState, state2, 11);
                            composer5.updateRememberedValue(remembered9);
                        }
                        Function0 function04 = (Function0) remembered9;
                        composer5.endReplaceGroup();
                        // The explosion is centred on the EffectParam's center. The literals 500
                        // and 10 and the two masks are passed through unchanged.
                        CoinExplosionKt.drawCoinExplosion(iconSize, explosionSize, 500, effectParam.getCenter(), 10, function04, composer5, 200064, 0);
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    composer6.startReplaceGroup(-1954716794);
                    Object remembered10 = composer6.rememberedValue();
                    // Built once and never rebuilt, since no input is compared; all four captured
                    // fields are fixed at that first pass.
                    if (remembered10 == Composer.Companion.getEmpty()) {
                        remembered10 = new GroupMergeLambda(this.state, (MutableState) this.value, (State) this.first, (State) this.second, 1);
                        composer6.updateRememberedValue(remembered10);
                    }
                    Function0 function05 = (Function0) remembered10;
                    composer6.endReplaceGroup();
                    // The back handler stays enabled for as long as this branch is composed, and a
                    // back press runs the GroupMergeLambda built with selector 1.
                    BackHandlerKt.BackHandler(true, function05, composer6, 54, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
