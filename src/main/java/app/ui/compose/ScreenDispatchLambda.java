package app.ui.compose;

import android.graphics.Rect;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import app.ui.box.CollectionPagerDefinition;

import app.collection2.CollectionScreenKt;
import app.collection2.CollectionViewModel;
import app.daily.DailyItemKt;
import app.daily2.DailyHomeScreenKt;
import app.daily2.DailyViewModel;
import app.data.RewardData;
import app.puzzle.ui.GameScreenKt;
import app.puzzle.ui.ThemePickerKt;
import app.puzzle.ui.TipsOverlay;
import torlerix.GridStateHolder;
import app.home.BannerKt;
import app.host.MainViewModel;
import app.host.SplashScreenContentKt;
import app.loadstate.LoadStateHolder;
import app.elriren.PagingController;
import app.elriren.PagingLoadState;
import app.elriren.PagingStatusFooter;
import app.reward.dialog.RewardCoinsDialogKt;
import app.compose.SaveShareSection;

import com.renleria.puzzle.data.model.DailyDetail;
import com.renleria.puzzle.data.model.JigsawDetail;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenDispatchLambda implements Function2 {
    /**
     * Changed bits from the original call. Each branch ORs in bit 0 and passes the result through
     * updateChangedFlags, so a stored 8 goes in as 9.
     */
    public final int changed;
    /**
     * First slot, read per branch as a MutableState, CollectionPagerDefinition, Modifier,
     * JigsawDetail, DailyDetail, CollectionViewModel, MainViewModel or DailyViewModel.
     */
    public final Object firstArg;
    /**
     * Second slot, read per branch as a MutableState, List, Function0, RewardData, State,
     * GridStateHolder, TipObtainState, Rect, LoadStateHolder, PagingLoadState or
     * NavHostController.
     */
    public final Object secondArg;
    // Selects which composable is restarted.
    public final int switchId;
    /**
     * Third slot, a callback in most branches. Branch 5 reads a second GridStateHolder, branch 8
     * and the default branch a PagingController, and branch 10 a State.
     */
    public final Object thirdArg;

    /**
     * Parameter order is changed, switchId and then the three slots, unlike the other classes
     * here, which put the ints last.
     */
    public ScreenDispatchLambda(int changed, int switchId, Object firstArg, Object secondArg, Object thirdArg) {
        this.switchId = switchId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.switchId) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The runtime's Integer is unboxed only to check its type. Its value is ignored in
                // favour of the stored changed bits.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MutableState mutableState = (MutableState) this.firstArg;
                MutableState mutableState2 = (MutableState) this.secondArg;
                // Both of the first two slots are MutableState here. Swapping them at the
                // constructor call still compiles and runs, but hands each state to the other
                // parameter.
                DeleteDialogKt.ConfirmDeleteDialog(mutableState, mutableState2, (Function1) this.thirdArg, composer, flags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CollectionPagerDefinition collectionPagerDefinition = (CollectionPagerDefinition) this.firstArg;
                List list = (List) this.secondArg;
                Function2 function2 = (Function2) this.thirdArg;
                // The Function2 from the third slot is forwarded without a call; BannerList
                // receives the same instance that was captured.
                BannerKt.BannerList(collectionPagerDefinition, list, function2, composer2, flags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier = (Modifier) this.firstArg;
                Function0 function0 = (Function0) this.secondArg;
                Function0 function02 = (Function0) this.thirdArg;
                SaveShareSection.saveShareRow(modifier, function0, function02, composer3, flags3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MutableState mutableState3 = (MutableState) this.firstArg;
                RewardData rewardData = (RewardData) this.secondArg;
                Function1 function1 = (Function1) this.thirdArg;
                RewardCoinsDialogKt.ShowRewardDialog(mutableState3, rewardData, function1, composer4, flags4);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                JigsawDetail jigsawDetail = (JigsawDetail) this.firstArg;
                State state = (State) this.secondArg;
                Function0 function03 = (Function0) this.thirdArg;
                GameScreenKt.PuzzleInfoBar(jigsawDetail, state, function03, composer5, flags5);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags6 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier2 = (Modifier) this.firstArg;
                GridStateHolder gridStateHolder = (GridStateHolder) this.secondArg;
                GridStateHolder gridStateHolder2 = (GridStateHolder) this.thirdArg;
                // Like branch 0, two slots share a type, so only the constructor's argument order
                // tells the two GridStateHolder parameters apart.
                ThemePickerKt.ThemeItem(modifier2, gridStateHolder, gridStateHolder2, composer6, flags6);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags7 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier3 = (Modifier) this.firstArg;
                app.puzzle.ui.TipObtainState preloadState = (app.puzzle.ui.TipObtainState) this.secondArg;
                Function0 function04 = (Function0) this.thirdArg;
                TipsOverlay.drawOverlay(modifier3, preloadState, function04, composer7, flags7);
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags8 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DailyDetail dailyDetail = (DailyDetail) this.firstArg;
                Rect rect = (Rect) this.secondArg;
                Function1 function1_1 = (Function1) this.thirdArg;
                DailyItemKt.DailyItem(dailyDetail, rect, function1_1, composer8, flags8);
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags9 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CollectionViewModel collectionViewModel = (CollectionViewModel) this.firstArg;
                LoadStateHolder loadStateHolder = (LoadStateHolder) this.secondArg;
                PagingController pagingController = (PagingController) this.thirdArg;
                // Branch 8 and the default branch share a shape: a view model, a load-state holder
                // and a paging controller. They differ only in which screen's effect they restart.
                CollectionScreenKt.collectionEffect(collectionViewModel, loadStateHolder, pagingController, composer9, flags9);
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags10 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier4 = (Modifier) this.firstArg;
                PagingLoadState pagingLoadState = (PagingLoadState) this.secondArg;
                Function0 function05 = (Function0) this.thirdArg;
                PagingStatusFooter.FooterContent(modifier4, pagingLoadState, function05, composer10, flags10);
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags11 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MainViewModel mainViewModel = (MainViewModel) this.firstArg;
                NavHostController navHostController = (NavHostController) this.secondArg;
                State state2 = (State) this.thirdArg;
                // The restarted call receives the same NavHostController and State objects
                // captured at the first call.
                SplashScreenContentKt.SplashNavigation(mainViewModel, navHostController, state2, composer11, flags11);
                return Unit.INSTANCE;
            // Any switchId other than 0 to 10, negatives included, restarts DailyEffect.
            default:
                Composer composer12 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags12 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DailyViewModel dailyViewModel = (DailyViewModel) this.firstArg;
                LoadStateHolder loadStateHolder2 = (LoadStateHolder) this.secondArg;
                PagingController pagingController2 = (PagingController) this.thirdArg;
                DailyHomeScreenKt.DailyEffect(dailyViewModel, loadStateHolder2, pagingController2, composer12, flags12);
                return Unit.INSTANCE;
        }
    }
}
