package app.reward.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.data.RewardData;

import kotlin.jvm.functions.Function1;

/**
 * The name the restart lambdas call ShowRewardDialog by; it is RewardCoinsDialog.kt's composable.
 */
public final class RewardCoinsDialog {
    private RewardCoinsDialog() {
    }

    public static void ShowRewardDialog(MutableState showDialog, RewardData rewardData, Function1 onConfirmClick, Composer composer, int changed) {
        RewardCoinsDialogKt.ShowRewardDialog(showDialog, rewardData, onConfirmClick, composer, changed);
    }
}
