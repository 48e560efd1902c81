package app.puzzle.ui

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

/**
 * What the "+N tips" overlay (PlayTipObtainOverlay) reads: whether it is running, and how many
 * tips were obtained (shown as "+[tipCount]").
 */
class TipObtainState {
    val isRunning = mutableStateOf(false)

    var tipCount by mutableIntStateOf(0)
}
