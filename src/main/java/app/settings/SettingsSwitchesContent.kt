package app.settings

import android.graphics.Rect
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.daily.DailyItem
import app.loadstate.NavLambda
import app.resources.ResourceIds
import app.resources.StringIds
import app.settings.ui.SwitchSettingsItem
import com.renleria.puzzle.data.model.DailyDetail

/**
 * primary and secondary hold different things per mode: mode 0 needs a SettingsViewModel and a
 * State of SettingUiState, other modes a DailyDetail and a Rect.
 */
class SettingsSwitchesContent(
    val mode: Int,
    val primary: Any?,
    val secondary: Any?,
) {

    // Mode 0 draws the sound and vibration switches, any other mode a daily item.
    @Composable
    operator fun invoke(scope: Any) {
        when (mode) {
            0 -> (scope as ColumnScope).switches()
            else -> (scope as LazyGridItemScope).dailyItem()
        }
    }

    @Composable
    private fun ColumnScope.switches() {
        val settings = secondary as State<*>
        val vm = primary as SettingsViewModel
        // Keyed on vm so a new ViewModel gets new handlers; mode 0 drives sound, mode 1 vibration.
        SwitchSettingsItem(
            iconRes = ResourceIds.icon_sound,
            textRes = StringIds.settings_sound,
            initialChecked = (settings.value as SettingUiState).soundSwitch,
            onClickItem = remember(vm) { BooleanSwitchLambda(vm, 0) },
        )
        SwitchSettingsItem(
            iconRes = ResourceIds.icon_vibrate,
            textRes = StringIds.settings_vibrate,
            initialChecked = (settings.value as SettingUiState).vibrationSwitch,
            onClickItem = remember(vm) { BooleanSwitchLambda(vm, 1) },
        )
    }

    @Composable
    private fun LazyGridItemScope.dailyItem() {
        DailyItem(
            primary as DailyDetail,
            secondary as Rect,
            remember { NavLambda(20) }::invoke,
        )
    }
}
