package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/** The Material theme around the app's screens, in the app's colors and fonts. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = lightColorScheme(
            primary = AppColors.primary,
            background = AppColors.background,
            surface = AppColors.surface,
        ),
        content = content,
    )
}
