package board

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.data.RewardData
import app.firestore.AppContextHolder
import app.ui.compose.ResourceImage
import app.ui.compose.StyledPuzzleButton
import app.ui.unit.dpToSp
import com.renleria.puzzle.R
import com.renleria.puzzle.data.model.JigsawDetail
import nordarel.clickableDefault

/**
 * Start-up timing globals: when the app's init load started, and how long the init-data request
 * took (InitDataCoroutine), less the time the app spent paused meanwhile (LoadTimeReporter reads
 * them as request start, end and pauses). Also the play screen's load timings and the reward layer
 * shown over the complete screen (RewardBoard).
 */
object BoardLayoutKt {
    /** Set when MainViewModel gets Start. */
    @JvmField
    var initLoadStarted: Boolean = false

    @JvmField
    var initLoadStartTime: Long = 0L

    /** True while the init-data request runs. */
    @JvmField
    var initRequesting: Boolean = false

    @JvmField
    var initRequestStartTime: Long = 0L

    @JvmField
    var initRequestEndTime: Long = 0L

    /** The app is in the background; pauseStartTime is when it went there (0 = no pause). */
    @JvmField
    var isPaused: Boolean = false

    @JvmField
    var pauseStartTime: Long = 0L

    /** Background time that fell inside the init-data request. */
    @JvmField
    var pausedDuration: Long = 0L

    // The splash's own timing (LoadTimeReporter): when preparation began, background time during
    // the splash, and whether the app is in the foreground.
    @JvmField
    var preparationStart: Long = 0L

    @JvmField
    var recording: Boolean = false

    @JvmField
    var pausedAt: Long = 0L

    @JvmField
    var pausedTotal: Long = 0L

    @JvmField
    var inForeground: Boolean = false

    @JvmField
    var flagSet: Boolean = false

    // Background time for the load timings (LifecycleTracker): while one of the tracking flags is
    // set, each background span (MainActivity paused until resumed, from pausedAt) is added to
    // that flag's total.
    @JvmField
    var trackingPrimary: Boolean = false

    @JvmField
    var trackingSecondary: Boolean = false

    @JvmField
    var trackingTertiary: Boolean = false

    @JvmField
    var trackingQuaternary: Boolean = false

    @JvmField
    var primaryDuration: Long = 0L

    @JvmField
    var secondaryDuration: Long = 0L

    @JvmField
    var tertiaryDuration: Long = 0L

    @JvmField
    var quaternaryDuration: Long = 0L

    // The play screen's load timing (PictureGameViewModel): trackingPrimary is set while a
    // picture loads (primaryDuration its background time), trackingSecondary while it downloads
    // (secondaryDuration), trackingTertiary while it is cut (tertiaryDuration).
    @JvmField
    var totalStartMillis: Long = 0L

    /** When the download began; 0 when the picture was already stored. */
    @JvmField
    var firstStartMillis: Long = 0L

    @JvmField
    var loadDoneMillis: Long = 0L

    @JvmField
    var analysisStartMillis: Long = 0L

    @JvmField
    var analysisEndMillis: Long = 0L

    @JvmField
    var loadEndMillis: Long = 0L

    @JvmField
    var loadedDetail: JigsawDetail? = null

    /** The ad shown while the picture loads (PlayTimerCallback): showing, and when it began and ended. */
    @JvmField
    var isPlaying: Boolean = false

    @JvmField
    var playStart: Long = 0L

    @JvmField
    var playEnd: Long = 0L

    /** 1 when the active network reaches the internet, else 0 (the "internet_access" value). */
    @JvmStatic
    fun networkStatus(): Int {
        val manager = AppContextHolder.appContext.getSystemService(ConnectivityManager::class.java) ?: return 0
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return 0
        return if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) 1 else 0
    }

    /**
     * The reward layer over the complete screen while [showLayer] is true and [rewardData] is
     * non-null: the coins won, "claim x3" ([onClaimTriple], a rewarded ad for three times the
     * coins) and a plain claim ([onClaim], the coins fly to the coins bar). Each callback gets the
     * shown reward and decides itself whether the layer closes.
     */
    @JvmStatic
    @Composable
    fun RewardBoard(
        showLayer: MutableState<Boolean>,
        rewardData: RewardData?,
        onClaimTriple: (RewardData) -> Unit,
        onClaim: (RewardData) -> Unit,
    ) {
        if (!showLayer.value || rewardData == null) return
        Box(
            Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.8f)).clickableDefault(onClick = {}),
            contentAlignment = Alignment.Center
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
                Text(
                    text = stringResource(rewardData.title),
                    color = Color.White,
                    fontSize = dpToSp(dimensionResource(R.dimen.reward_layer_title_text_size)),
                    fontWeight = FontWeight.Bold
                )
                Box(
                    Modifier.padding(top = dimensionResource(R.dimen.reward_layer_coins_image_padding_top))
                        .width(dimensionResource(R.dimen.reward_layer_coins_image_width))
                        .height(dimensionResource(R.dimen.reward_layer_coins_image_height))
                ) {
                    ResourceImage(R.drawable.reward_coins_image, Modifier.fillMaxSize())
                    ResourceImage(rewardNumberImage(rewardData.count), Modifier.fillMaxSize())
                }
                StyledPuzzleButton(
                    modifier = Modifier.padding(top = dimensionResource(R.dimen.reward_layer_claim_x3_padding_top))
                        .width(dimensionResource(R.dimen.reward_layer_coins_image_width))
                        .height(dimensionResource(R.dimen.default_button_height)),
                    labelResId = R.string.reward_coins_dialog_button_text,
                    onClick = { onClaimTriple(rewardData) }
                )
                Text(
                    text = stringResource(R.string.claim),
                    color = Color.White,
                    modifier = Modifier.padding(16.dp).clickableDefault(onClick = { onClaim(rewardData) })
                )
            }
        }
    }

    /** The "+N" picture for a reward of [count] coins (the levels' rewards), else the 10. */
    private fun rewardNumberImage(count: Int): Int = when (count) {
        5 -> R.drawable.icon_reward_05
        15 -> R.drawable.icon_reward_15
        25 -> R.drawable.icon_reward_25
        45 -> R.drawable.icon_reward_45
        75 -> R.drawable.icon_reward_75
        else -> R.drawable.icon_reward_10
    }
}
