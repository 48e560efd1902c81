/*
 * Adapts many different two-argument composables to the single (Composer, Integer) callback shape
 * that Compose uses to restart a composable, so one class can serve many call sites. Each instance
 * holds two arguments in content and state, plus the caller's changed flags. invoke switches on
 * switchIndex to pick the target, casts the two held objects to the types that target expects,
 * recomputes the flags and makes the call. All branches return Unit.INSTANCE. The class keeps no
 * state beyond its final fields, so an instance can be invoked any number of times.
 */
package app.jigsaw.action;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.animation.SharedTransitionScope;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.renleria.puzzle.bean.BannerBean;
import com.renleria.puzzle.game.core.PieceGroup;

import app.ui.compose.ListFooterKt;
import app.ui.compose.TopBarComponentsKt;

import app.puzzle.drag.DragController;

import app.debug2.PasswordDialogKt;

import app.puzzle.ui.PlayTipsKt;
import app.puzzle.ui.PieceTrayLayoutKt;
import app.puzzle.ui.PlayPiecesKt;
import app.puzzle.ui.PuzzleComposables;

import app.elriren.PagingController;
import app.home.BannerKt;
import indicator.IndicatorShape;
import app.home2.BottomNavKt;
import app.home2.SelectionHolder;
import app.animation3.SharedTransitionProvidersKt;
import app.dialog.ConfirmDialogKt;
import app.data.WelcomeData;
import app.ratus.RateUsDialogKt;
import garrarex.EffectViewModel;
import app.coins.CoinScreenKt;
import app.coroutines.DeepLinkHandler;
import jigsaw.startup.NavEffects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Recompose callback that calls one of several composables, chosen by {@code switchIndex}. */
public final class ComposableCallback implements Function2 {
    /**
     * One of the two arguments forwarded to the target. Its runtime type must match what the
     * branch for switchIndex casts it to, or invoke throws ClassCastException. In branches 17 and
     * the default it is the receiver of the call rather than an argument.
     */
    public final Object content;
    /**
     * The changed-flags value from the original call. It is passed back, with bit 0 set, on every
     * re-invocation.
     */
    public final int changedBits;
    /**
     * Selects the invoke branch. Values 0 to 17 each name a branch, and any other value, including
     * negative ones, falls to the default branch.
     */
    public final int switchIndex;
    /**
     * The second forwarded argument. Its type also depends on switchIndex, for example a Modifier
     * in branch 1 and a SelectionHolder array in branch 11.
     */
    public final Object state;

    /**
     * Stores its first parameter in state and its second in content, the reverse of the other
     * constructor's order. Callers must choose the overload that matches where the target expects
     * each value.
     */
    public ComposableCallback(MutableState mutableState, Object obj, int i, int i2) {
        this.switchIndex = i2;
        this.state = mutableState;
        this.content = obj;
        this.changedBits = i;
    }

    /**
     * Stores the parameters in declaration order: the first goes to content and the second to
     * state.
     */
    public ComposableCallback(Object obj, Object obj2, int i, int i2) {
        this.switchIndex = i2;
        this.content = obj;
        this.state = obj2;
        this.changedBits = i;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.switchIndex;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        // For example, switchIndex 2 casts content to String and state to Function0 and calls
        // TopBar; switchIndex 25 runs the default branch and calls ObserveNavigation.
        switch (i) {
            case 0:
                // The Integer argument is unboxed only so that a null value fails here with
                // NullPointerException. The number itself is never used.
                num.intValue();
                // OR-ing in 1 sets bit 0, the force-recompose bit, and updateChangedFlags then
                // normalises the result before it is passed on. For example, changedBits 6 becomes
                // 7 before normalisation.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ResultEffectsKt.ObserveResultEffect((JigsawPuzzleViewModel) this.content, (MutableState) this.state, composer, flags);
                return Unit.INSTANCE;
            case 1:
                // Another null check on the Integer argument. getClass throws on null just as
                // intValue would, and its result is discarded.
                num.getClass();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ListFooterKt.showFooter((PagingController) this.content, (Modifier) this.state, composer, flags2);
                return Unit.INSTANCE;
            case 2:
                num.intValue();
                int flags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                TopBarComponentsKt.TopBar((String) this.content, (Function0) this.state, composer, flags3);
                return Unit.INSTANCE;
            case 3:
                num.getClass();
                int flags4 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                // The content lambda is held as ComposableLambdaImpl but passed as a plain
                // Function2, which is the parameter type of IndicatorContent.
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.state;
                IndicatorShape.IndicatorContent((State) this.content, (Function2) composableLambdaImpl, composer, flags4);
                return Unit.INSTANCE;
            case 4:
                num.getClass();
                int flags5 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                BannerKt.BannerItem((BannerBean) this.content, (Modifier) this.state, composer, flags5, 0);
                return Unit.INSTANCE;
            case 5:
                num.getClass();
                int flags6 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ComposableLambdaImpl composableLambdaImpl2 = (ComposableLambdaImpl) this.state;
                SharedTransitionProvidersKt.ProvideSharedTransitionScope((SharedTransitionScope) this.content, (Function2) composableLambdaImpl2, composer, flags6);
                return Unit.INSTANCE;
            case 6:
                num.getClass();
                int flags7 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ComposableLambdaImpl composableLambdaImpl3 = (ComposableLambdaImpl) this.state;
                SharedTransitionProvidersKt.ProvideAnimatedContentScope((AnimatedContentScope) this.content, (Function2) composableLambdaImpl3, composer, flags7);
                return Unit.INSTANCE;
            case 7:
                num.intValue();
                int flags8 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                PasswordDialogKt.PasswordPanel((Function0) this.content, (Function1) this.state, composer, flags8);
                return Unit.INSTANCE;
            case 8:
                num.intValue();
                int flags9 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                // Unlike most branches, this target takes state before content, so the held values
                // are passed in swapped order.
                ConfirmDialogKt.confirmDialog((MutableState) this.state, (WelcomeData) this.content, composer, flags9);
                return Unit.INSTANCE;
            case 9:
                num.intValue();
                int flags10 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                // State also comes first here, followed by content cast to a Function1 callback.
                RateUsDialogKt.ShowRateUsDialog((MutableState) this.state, (Function1) this.content, composer, flags10);
                return Unit.INSTANCE;
            case 10:
                num.intValue();
                int flags11 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                RateUsDialogKt.RateUsContent((Function0) this.content, (MutableIntState) this.state, composer, flags11);
                return Unit.INSTANCE;
            case 11:
                num.intValue();
                int flags12 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                // State must be a SelectionHolder array. A differently typed array fails the cast.
                BottomNavKt.BottomNav((NavController) this.content, (SelectionHolder[]) this.state, composer, flags12);
                return Unit.INSTANCE;
            case 12:
                num.intValue();
                int flags13 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                PlayPiecesKt.syncScrollState((DragController) this.content, (LazyListState) this.state, composer, flags13);
                return Unit.INSTANCE;
            case 13:
                num.intValue();
                int flags14 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                PieceTrayLayoutKt.PieceTray((DragController) this.content, (SnapshotStateList) this.state, composer, flags14);
                return Unit.INSTANCE;
            case 14:
                num.intValue();
                int flags15 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                PuzzleComposables.PieceGroupView((Modifier) this.content, (PieceGroup) this.state, composer, flags15);
                return Unit.INSTANCE;
            case 15:
                num.getClass();
                int flags16 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                PlayTipsKt.ProgressIndicator((InfiniteTransition.TransitionAnimationState) this.content, (Modifier) this.state, composer, flags16);
                return Unit.INSTANCE;
            case 16:
                num.intValue();
                int flags17 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                CoinScreenKt.syncState((EffectViewModel) this.content, (MutableState) this.state, composer, flags17);
                return Unit.INSTANCE;
            case 17:
                num.getClass();
                // In this branch content is the object the method is called on, and state supplies
                // its NavHostController argument.
                int flags18 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ((DeepLinkHandler) this.content).DeepLinkNavigation((NavHostController) this.state, composer, flags18);
                return Unit.INSTANCE;
            // Catches every switchIndex outside 0 to 17 and treats content as a NavEffects
            // receiver.
            default:
                num.getClass();
                int flags19 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ((NavEffects) this.content).ObserveNavigation((NavHostController) this.state, composer, flags19);
                return Unit.INSTANCE;
        }
    }
}
