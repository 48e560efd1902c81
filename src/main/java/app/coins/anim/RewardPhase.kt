package app.coins.anim

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import app.ui.compose.StyledPuzzleButton
import com.renleria.puzzle.R

/** The steps of the reward coins effect: the coins burst at the centre, then fly to the bar. */
enum class RewardPhase {
    Scale,
    Move
}

/** The "Continue" button under the burst; tapping it sends the coins flying. */
@Composable
fun ContinueButton(modifier: Modifier, onClick: () -> Unit) {
    StyledPuzzleButton(
        modifier = modifier
            .width(dimensionResource(R.dimen.reward_layer_coins_image_width))
            .height(dimensionResource(R.dimen.default_button_height)),
        labelResId = R.string.continue_text,
        onClick = onClick
    )
}
