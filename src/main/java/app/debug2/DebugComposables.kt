package app.debug2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

/**
 * The labels of the debug panels' buttons and fields, one per DebugAction code (DebugActionPanel,
 * in row order) and per test-message field and button (DebugItemBackground). Most are the label
 * composables of this package; the few that had none are written here in their style.
 */
object DebugComposables {
    // Ad revenue: DebugAction 1 (+0.005$), 16 (+0.01$), 17 (+0.05$)
    val buttonLabel1: @Composable RowScope.() -> Unit = { DebugLabel("+ 0.005$") }
    val buttonLabel2: @Composable RowScope.() -> Unit = { PriceButtonText() }
    val buttonLabel3: @Composable RowScope.() -> Unit = Bonus005Label.instance

    // Active time: 2 (+10 min), 3 (+1 hour), 4 (+4 hours)
    val buttonLabel4: @Composable RowScope.() -> Unit = Bonus10MinLabel.instance
    val buttonLabel5: @Composable RowScope.() -> Unit = { OneHourText() }
    val buttonLabel6: @Composable RowScope.() -> Unit = { DebugLabel("+ 4 Hour") }

    // Finished pictures: 5 (+1), 6 (+10); opened pictures: 7 (+1), 8 (+10)
    val buttonLabel7: @Composable RowScope.() -> Unit = { DebugLabel("完+1") }
    val buttonLabel8: @Composable RowScope.() -> Unit = { CompletePlus10Text() }
    val buttonLabel9: @Composable RowScope.() -> Unit = { OpenPlus1Text() }
    val buttonLabel10: @Composable RowScope.() -> Unit = { OpenRewardButtonText() }

    // Rewarded ads shown: 9 (+1), 10 (+10); interstitials shown: 11 (+1), 12 (+10)
    val buttonLabel11: @Composable RowScope.() -> Unit = { with(FirstButtonLabel) { invoke() } }
    val buttonLabel12: @Composable RowScope.() -> Unit = Boost10Label.instance
    val buttonLabel13: @Composable RowScope.() -> Unit = { DebugLabel("插+1") }
    val buttonLabel14: @Composable RowScope.() -> Unit = { DebugLabel("插+10") }

    // Hints used: 13 (+1), 14 (+5), 15 (+10)
    val buttonLabel15: @Composable RowScope.() -> Unit = { UseBonusButtonText() }
    val buttonLabel16: @Composable RowScope.() -> Unit = { DebugLabel("使用+5") }
    val buttonLabel17: @Composable RowScope.() -> Unit = { Plus10ButtonText() }

    // Test message: its title and text fields, then "create notification" and "push intent".
    val firstFieldLabel: @Composable () -> Unit = { Text(text = "title") }
    val secondFieldLabel: @Composable () -> Unit = { Text(text = "content") }
    val firstButtonContent: @Composable RowScope.() -> Unit = { CreateNotifyText() }
    val secondButtonContent: @Composable RowScope.() -> Unit = { DebugLabel("push intent") }
}

/** The grant panel's labels (ItemPanel): hints +5/+50/+100, coins +10/+1000/+100. */
object ContentLambdas {
    val item21Label: @Composable RowScope.() -> Unit = { ItemRewardButtonText() }
    val item22Label: @Composable RowScope.() -> Unit = { with(ThirdButtonLabel) { invoke() } }
    val item23Label: @Composable RowScope.() -> Unit = Bonus100Label.instance
    val reward2Label: @Composable RowScope.() -> Unit = { with(SecondButtonLabel) { invoke() } }
    val reward3Label: @Composable RowScope.() -> Unit = { DiamondRewardButtonText() }
    val reward4Label: @Composable RowScope.() -> Unit = { DiamondPlus100Text() }
}

/** A debug button's label: white 12sp centered text, like the other labels here. */
@Composable
private fun DebugLabel(text: String) {
    Text(
        text = text,
        fontSize = 12.sp,
        color = Color(0xFFFFFFFF),
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center,
    )
}
