/*
 * Builds the rate-us and share rows of the settings page, each as an ActionSettingsItem whose
 * click handler is remembered. Rate-us dispatches a dialog intent to the given view model. Share
 * sends localized text followed by the app download URL. Small factory functions that follow wrap
 * composables as receiver-scoped content lambdas for AnimatedVisibility, lazy grid items and box
 * layouts.
 */
package app.settings

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.renleria.puzzle.data.model.DailyDetail
import app.settings.ui.ActionSettingsItem
import app.daily.monthLabel
import app.dialogs.RateUsDialog
import app.guide.ui.PlayGuideItem
import app.guide.ui.PlayGuideUi
import com.renleria.puzzle.R
import app.coins.PuzzleDetailViewModel
import app.puzzle.ui.PlayTipsAnimation

@Composable
fun SettingsSectionContent(vm: PuzzleDetailViewModel) {
    val aboveIcon = R.drawable.icon_setting_rate
    val aboveText = R.string.settings_rate_us
    // Keyed on vm, so the same lambda instance is reused across recompositions and only rebuilt if
    // a different view model is passed.
    val destination = remember(vm) {
        {
            vm.dispatchIntent(RateUsDialog.INSTANCE)
        }
    }
    ActionSettingsItem(
        iconRes = aboveIcon,
        textRes = aboveText,
        onClickItem = destination
    )
    // Joined with one space, e.g. the localized share sentence, then " ", then the download URL
    // value read at composition time.
    val text = "${stringResource(R.string.settings_share_text)} ${AppLinks.appDownloadUrl.value}"
    val aboveIcon1 = R.drawable.icon_setting_share
    val aboveText1 = R.string.settings_share
    // Keyed on text, so the handler is rebuilt whenever the localized string or URL changes and
    // always shares the current text.
    val destination1 = remember(text) {
        {
            shareText(text)
        }
    }
    ActionSettingsItem(
        iconRes = aboveIcon1,
        textRes = aboveText1,
        onClickItem = destination1
    )
}

// Content lambdas handed to scoped composables (AnimatedVisibility, lazy grid items, LimitReBox).
fun playTipsAnimationContent(animDone: () -> Unit): @Composable AnimatedVisibilityScope.() -> Unit = {
    PlayTipsAnimation(animDone)
}

/**
 * Wraps monthLabel so it can be passed directly as a lazy grid item's content.
 */
fun monthLabelItemContent(data: DailyDetail): @Composable LazyGridItemScope.() -> Unit = {
    monthLabel(data)
}

fun limitReBoxContent(guideItem: MutableState<PlayGuideItem?>): @Composable BoxScope.() -> Unit = {
    PlayGuideUi.PlayGuide(guideItem)
}
