package app.debug2

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import ads.AdProvider
import app.coins.PuzzleDetailViewModel

/**
 * The debug panel (route "debug", reached from the settings' privacy item once the debug gate is
 * open): the panels of this package one under another in a scrolling column: build info, the ad
 * version row (AdVersionButton), the fake-stats actions (DebugActionPanel), the hint and coin
 * grants (ItemPanel, on the activity's PuzzleDetailViewModel like the settings screen) and the
 * test-message panel, each in a DebugCard.
 */
@Composable
fun DebugScreen() {
    val activity = LocalContext.current as ComponentActivity
    val vm = viewModel<PuzzleDetailViewModel>(
        viewModelStoreOwner = activity,
        extras = activity.defaultViewModelCreationExtras
    )
    // The test message's title and text outlive recomposition, not the screen.
    val titleState = remember { mutableStateOf("") }
    val contentState = remember { mutableStateOf("") }
    val messagePanel = remember { DebugItemBackground(titleState, contentState) }
    Column(
        modifier = Modifier.fillMaxSize().background(Color(0xFFF5F5F5)).statusBarsPadding()
            .verticalScroll(rememberScrollState()).padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        DebugCard { BuildInfoColumn() }
        // The ad SDK's own debugger lists the ad networks and their versions.
        AdVersionButton { AdProvider.getAdManager()?.showMediationDebugger(activity) }
        DebugCard { DebugActionPanel() }
        DebugCard { ItemPanel(vm) }
        DebugCard { with(messagePanel) { invoke() } }
    }
}

