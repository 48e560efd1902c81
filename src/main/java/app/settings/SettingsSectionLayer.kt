package app.settings

import android.media.MediaPlayer
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * The play screen's full-size layer over its player, shown once the game is complete
 * (GameScreenContent calls it with kind 3). Nothing shows what it draws, so it draws nothing.
 */
fun SettingsSectionContent(player: MediaPlayer, kind: Int): @Composable BoxScope.() -> Unit = {
}
