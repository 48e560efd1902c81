package app.puzzle.modifier

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier

/** Keeps a panel drawn edge to edge clear of the status bar: its top is measured from under it. */
fun Modifier.edgePadding(): Modifier = statusBarsPadding()
