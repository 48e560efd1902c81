/*
 * Adds two tappable settings rows, privacy and service, to a Compose column; each row's click runs
 * a ServiceFactory built with its own code, 8 or 9.
 */
package app.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.init.ServiceFactory
import app.resources.ResourceIds
import app.resources.StringIds
import app.settings.ui.ActionSettingsItem

object PrivacyServiceSection {

    @Composable
    operator fun ColumnScope.invoke() {
        // remember keeps one ServiceFactory per row across recompositions, so the click reference
        // stays stable.
        ActionSettingsItem(
            iconRes = ResourceIds.icon_privacy,
            textRes = StringIds.settings_privacy,
            onClickItem = remember { ServiceFactory(8) }::invoke,
        )
        ActionSettingsItem(
            iconRes = ResourceIds.icon_service,
            textRes = StringIds.settings_service,
            onClickItem = remember { ServiceFactory(9) }::invoke,
        )
    }
}
