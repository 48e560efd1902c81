package app.settings

import android.graphics.Rect
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.daily.DailyItem
import app.loadstate.NavLambda
import app.resources.ResourceIds
import app.resources.StringIds
import app.settings.ui.SwitchSettingsItem
import com.renleria.puzzle.data.model.DailyDetail

/**
 * primary and secondary hold different things per mode: mode 0 needs a SettingsViewModel and a
 * MutableState of SettingsState, other modes a DailyDetail and a Rect.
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
        val settings = secondary as MutableState<*>
        val vm = primary as SettingsViewModel
        // Keyed on vm so a new ViewModel gets new handlers; mode 0 drives sound, mode 1 vibration.
        SwitchSettingsItem(
            icon = ResourceIds.icon_sound,
            title = StringIds.settings_sound,
            checked = (settings.value as SettingsState).soundSwitch,
            onCheckedChange = remember(vm) { ButtonClickLambda(target = vm, mode = 0) },
        )
        SwitchSettingsItem(
            icon = ResourceIds.icon_vibrate,
            title = StringIds.settings_vibrate,
            checked = (settings.value as SettingsState).vibrationSwitch,
            onCheckedChange = remember(vm) { ButtonClickLambda(target = vm, mode = 1) },
        )
    }

    @Composable
    private fun LazyGridItemScope.dailyItem() {
        DailyItem(
            primary as DailyDetail,
            secondary as Rect,
            remember { NavLambda(20) },
        )
    }
}
