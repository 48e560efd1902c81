package app.collection

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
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
        // A tap sends Unlock to the effect callbacks first, then asks the collection model for
        // SampleImage.
        UnlockButton(
            modifier = null,
            isLocked = isLocked,
            config = adState,
            actionHandler = {
                callbacks.handleIntent(CollectionIntent.Unlock)
                viewModel.handleIntent(CollectionIntent.SampleImage)
            })
    }
}
