package app.puzzle.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.compose.AddTipAnimState

/**
 * The play screen's last layer: the "+hint" animation state and the tips button's centre
 * ([tipsCenter] returns the Offset the top bar reported). Nothing shows what it draws, so it draws
 * nothing.
 */
@Composable
fun drawPlayOverlay(modifier: Modifier?, addTipAnimState: AddTipAnimState, tipsCenter: () -> Any?) {
}
