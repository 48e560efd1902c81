/*
 * Renders the settings page as a top bar with a back button and centred title, then three cards
 * and a tappable version label, all drawn over a header background. Two view models feed it. A
 * PuzzleDetailViewModel receives the rate-us intent. A SettingsViewModel's state flow drives both
 * the switch card and the version text. Tapping the version label sets a remembered flag that
 * controls a ConfirmDialog placed outside the page layout.
 */
package app.settings

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import app.util.builder.ListBuilder
import app.debug2.ConfirmDialog
import app.settings.ui.Card
import kotlinx.coroutines.CoroutineScope
import com.renleria.puzzle.R
import nordarel.clickableWithDuration
import nordarel.fixStatusBarPadding
import app.coins.PuzzleDetailViewModel
import theme.AppColors
import theme.AppFonts
import app.ui.unit.dpToSp
import app.ui.compose.showBackgroundHeader
import app.ui.compose.ResourceImage

@Composable
fun SettingsScreen() {
    // Keyed on Unit, the effect launches once when the screen enters composition, is not restarted
    // on recomposition, and is cancelled when the screen leaves.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(Unit, SettingsPageDisplayCoroutine(2, null) as suspend CoroutineScope.() -> Unit)
    // Activity-scoped view model shared with the host activity.
    val activity = LocalContext.current as ComponentActivity
    val vm = viewModel<PuzzleDetailViewModel>(
        viewModelStoreOwner = activity,
        extras = activity.defaultViewModelCreationExtras
    )
    // Uses the default view model store owner, so unlike vm its scope follows the nearest owner in
    // composition rather than the activity.
    val vm2 = viewModel<SettingsViewModel>()
    // Collects only while the lifecycle is at least STARTED. The resulting State is read both by
    // the switch card and by the version label below.
    val state2 = vm2.currentState.collectAsStateWithLifecycle()
    // Held with remember, so the flag survives recomposition but not a configuration change.
    val logoutDialogShow = remember { mutableStateOf(false) }
    Box(
        Modifier.fillMaxSize().background(AppColors.background)
    ) {
        // Drawn first inside the Box so the column that follows is layered on top of it.
        showBackgroundHeader()
        Column(
            Modifier.padding(horizontal = dimensionResource(R.dimen.settings_item_padding)).fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                Modifier.fixStatusBarPadding()
                    .padding(vertical = dimensionResource(R.dimen.top_bar_padding))
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.top_bar_height))
            ) {
                // Tapping the back icon calls ListBuilder.navigateBack().
                ResourceImage(
                    R.drawable.icon_back_circle,
                    Modifier.align(Alignment.CenterStart).size(dimensionResource(R.dimen.back_icon_size)).clickableWithDuration(onClick = { ListBuilder.navigateBack() })
                )
                Text(
                    text = stringResource(R.string.settings),
                    fontFamily = AppFonts.primary,
                    fontSize = dimensionResource(R.dimen.setting_title_text_size).dpToSp(),
                    fontWeight = FontWeight.Bold,
                    color = AppColors.title,
                    modifier = Modifier.align(Alignment.Center).wrapContentSize()
                )
            }
            Card {
                // SettingsSwitchesContent returns card content, which is invoked here with the
                // Card's scope passed explicitly as receiver.
                SettingsSwitchesContent(0, vm2, state2)(this)
            }
            Spacer(Modifier.height(dimensionResource(R.dimen.settings_item_padding)))
            Card {
                SettingsSectionContent(vm)
            }
            Spacer(Modifier.height(dimensionResource(R.dimen.settings_item_padding)))
            Card {
                // Runs PrivacyServiceSection's invoke with that object as the receiver.
                with(PrivacyServiceSection) { invoke() }
            }
            Spacer(Modifier.height(dimensionResource(R.dimen.settings_item_version_margin_top)))
            // The cast assumes currentState always holds a SettingUiState. Any other UiState would
            // throw ClassCastException during composition.
            Text(
                text = (state2.value as SettingUiState).appVersion,
                fontSize = dimensionResource(R.dimen.settings_item_version_text_size).dpToSp(),
                fontWeight = FontWeight.Medium,
                fontFamily = AppFonts.primary,
                color = AppColors.version,
                modifier = Modifier.align(Alignment.CenterHorizontally).clickableWithDuration(onClick = {
                    logoutDialogShow.value = true
                })
            )
            Spacer(Modifier.height(dimensionResource(R.dimen.settings_item_version_margin_bottom)))
        }
    }
    // Gets the MutableState itself, not its value, so the flag set by tapping the version text
    // decides whether the dialog shows.
    ConfirmDialog(logoutDialogShow) {}

}
