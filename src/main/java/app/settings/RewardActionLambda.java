/*
 * Zero-argument action that sends one of six intents to a PuzzleDetailViewModel, chosen by the id
 * fixed at construction. The ids cover the rate-us dialog, two reward dialogs that differ only in
 * their ShareSource, and three fixed coin grants.
 */
package app.settings;

import app.coins.PuzzleDetailViewModel;
import app.dialogs.AddCoins;
import app.dialogs.RateUsDialog;
import app.dialogs.RewardDialogState;
import app.data.RewardData;
import app.data.ShareSource;
import app.firestore.AppContextHolder;
import app.resources.StringIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RewardActionLambda implements Function0<Unit> {
    /**
     * 0 rate-us dialog, 1 library reward dialog, 2 to 4 coin grants, any other value the
     * collection reward dialog.
     */
    public final int $r8$classId;
    public final PuzzleDetailViewModel f$0;

    public RewardActionLambda(PuzzleDetailViewModel puzzleDetailViewModel, int classId) {
        this.$r8$classId = classId;
        this.f$0 = puzzleDetailViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.$r8$classId) {
            case 0:
                PuzzleDetailViewModel puzzleDetailViewModel = this.f$0;
                // RateUsDialog.INSTANCE is a shared object, so every call dispatches the same
                // intent.
                puzzleDetailViewModel.dispatchIntent(RateUsDialog.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                PuzzleDetailViewModel puzzleDetailViewModel2 = this.f$0;
                // AppContextHolder.freeDiamondsCount is read when the action runs, not when it is
                // built, so the dialog gets the count current at that moment.
                puzzleDetailViewModel2.dispatchIntent(new RewardDialogState(new RewardData(AppContextHolder.freeDiamondsCount, ShareSource.LibReward, StringIds.reward_coins_dialog_title)));
                return Unit.INSTANCE;
            case 2:
                PuzzleDetailViewModel puzzleDetailViewModel3 = this.f$0;
                // Ids 2, 3 and 4 request 10, 100 and 1000 coins; each run builds a new AddCoins,
                // so invoking twice dispatches two intents.
                puzzleDetailViewModel3.dispatchIntent(new AddCoins(10));
                return Unit.INSTANCE;
            case 3:
                PuzzleDetailViewModel puzzleDetailViewModel4 = this.f$0;
                puzzleDetailViewModel4.dispatchIntent(new AddCoins(100));
                return Unit.INSTANCE;
            case 4:
                PuzzleDetailViewModel puzzleDetailViewModel5 = this.f$0;
                puzzleDetailViewModel5.dispatchIntent(new AddCoins(1000));
                return Unit.INSTANCE;
            default:
                PuzzleDetailViewModel puzzleDetailViewModel6 = this.f$0;
                // Same as id 1 except for ShareSource.CollectionReward; ids such as 5 or -1 land
                // here.
                puzzleDetailViewModel6.dispatchIntent(new RewardDialogState(new RewardData(AppContextHolder.freeDiamondsCount, ShareSource.CollectionReward, StringIds.reward_coins_dialog_title)));
                return Unit.INSTANCE;
        }
    }
}
