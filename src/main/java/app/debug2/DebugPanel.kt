package app.debug2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** One white card of the debug panel, full width, holding one panel of this package. */
@Composable
fun DebugCard(modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) {
    Box(modifier.fillMaxWidth().background(Color.White).padding(8.dp), content = content)
}

/** The "ad version" row: a card with AdVersionLabel (text and arrow) that runs onClick. */
@Composable
fun AdVersionButton(onClick: () -> Unit) {
    DebugCard(Modifier.clickable(onClick = onClick).height(48.dp)) { AdVersionLabel() }
}
