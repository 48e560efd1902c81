package app.collection

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.compose.ActionHandler
import garrarex.EffectViewModel
import app.config.CoinConfig
import app.collection.detail.UnlockButton
import app.firestore.AppContextHolder

class VisibilityContent(
    private val visibleState: MutableState<Boolean>,
    private val callbacks: EffectViewModel,
    private val viewModel: CollectionViewModel,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // isLocked is the inverse of visibleState, so the button shows as locked while the content
        // is hidden.
        val isLocked = visibleState.value.not()
        val config = CoinConfig.configLazy
        val adState = AppContextHolder.collectionsUnlockNumber
        // A tap (ActionHandler kind 6) flies the coins from the coins bar to the button when the
        // total covers the cost, then unlocks the collection; otherwise it shows a toast.
        UnlockButton(
            modifier = Modifier,
            enabled = isLocked,
            coins = adState,
            onClick = remember(callbacks, viewModel) { ActionHandler(6, callbacks, viewModel) }::invoke
        )
    }
}
