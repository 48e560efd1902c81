package app.firestore

import android.content.Context
import com.renleria.framework.ActivityBase
import app.stats.Clock
import eventbus.AdEventBus
import kotlinx.coroutines.Job
import wnke.AdType2

/**
 * The app-wide holder: the application context (set by ApplicationBase.onCreate), the live
 * activity (set by ActivityBase), the install-age windows that LifecycleTracker works out, and the
 * remote-config values that ConfigLoader copies in. Until the config arrives the defaults below
 * apply.
 */
object AppContextHolder {

    /** Reading it before ApplicationBase.onCreate throws UninitializedPropertyAccessException. */
    @JvmStatic
    lateinit var appContext: Context

    /** The activity last created or resumed; cleared when that activity is destroyed. */
    @JvmField
    var currentActivity: ActivityBase? = null

    /** Hash of the lifecycle owner last started (AppLifecycleObserver), and what is bound to it. */
    @JvmField
    var ownerHash: Int = 0

    @JvmField
    var boundInstance: Any? = null

    // Install-age windows: set on each start by LifecycleTracker from the first launch time. They
    // nest, so within one day also means within two and three days.
    @JvmField
    var withinOneDay: Boolean = false

    @JvmField
    var withinTwoDays: Boolean = false

    @JvmField
    var withinThreeDays: Boolean = false

    /** Start of the foreground time not yet added to the active time (ms), 0 when not recorded. */
    @JvmField
    var foregroundSince: Long = 0L

    /** The active-time report job of the first day; at most one is held. */
    @JvmField
    var reportJob: Job? = null

    /** When the active-time poll last started (ms). */
    @JvmField
    var lastPollTime: Long = 0L

    /** Adds the foreground time since [foregroundSince] to the active time, then checks it. */
    fun pollActivity() {
        val now = System.currentTimeMillis()
        if (foregroundSince > 0L) Clock.advanceBy((now - foregroundSince).coerceAtLeast(0L))
        foregroundSince = now
        checkActiveDuration()
    }

    /** Lets the rules that count active minutes (AdType2.ActiveTime) look at the active time again. */
    fun checkActiveDuration() {
        AdEventBus.post(AdType2.ActiveTime)
    }

    /** Coins a new player starts with, when no balance is stored. */
    const val DEFAULT_TOTAL_COINS: Int = 0

    // Remote config (keys in ConfigLoader).

    /** Sound_Switch: whether sound is on while the player has not set it. */
    @JvmField
    var soundSwitch: Boolean = true

    /** Vibration_Switch: whether vibration is on while the player has not set it. */
    @JvmField
    var vibrationSwitch: Boolean = true

    @JvmField
    var newbieTipsCount: Int = 0

    @JvmField
    var newbieGemsCount: Int = 0

    @JvmField
    var tipsPuzzleNumber: Int = 0

    @JvmField
    var doubleProp: Boolean = false

    @JvmField
    var doublePropTriggerSec: Int = 0

    @JvmField
    var doublePropDuration: Int = 0

    @JvmField
    var doublePropDisplayCount: Int = 0

    @JvmField
    var freeDiamondsCount: Int = 0

    @JvmField
    var dailyDiamondsCount: Int = 0

    /** Collections_Unlock_Number: coins that unlocking a collection costs. */
    @JvmField
    var collectionsUnlockNumber: Int = 100

    @JvmField
    var interstitialAdNewbieLevel: Int = 0

    @JvmField
    var interstitialAdNewbieTime: Int = 0

    @JvmField
    var interstitialAdEntryTrigger: Boolean = false

    @JvmField
    var interstitialAdExitTrigger: Boolean = false

    @JvmField
    var interstitialAdWaitTime: Int = 0

    /** Interstitial_Ad_Resume_Trigger: whether coming back to the app may show an interstitial. */
    @JvmField
    var interstitialAdResumeTrigger: Boolean = false

    /** Interstitial_Ad_Resume_Wait_Time: seconds away before a resume interstitial. */
    @JvmField
    var interstitialAdResumeWaitTime: Int = 30

    @JvmField
    var ratingGuideEnable: Boolean = false

    @JvmField
    var ratingGuideImages: Int = 0

    /** Tips_Guide_Enable: whether the play screen prompts new players to use a tip. */
    @JvmField
    var tipsGuideEnable: Boolean = true

    /** Tips_Guide_Levels: the prompt is given while at most this many pictures were opened. */
    @JvmField
    var tipsGuideLevels: Int = 3

    /** Tips_Guide_Wait_Time: seconds of play before the tips prompt shows. */
    @JvmField
    var tipsGuideWaitTime: Int = 30

    /** Normal_Piece_Number: the piece count a puzzle starts with (a level of JigsawStorage). */
    @JvmField
    var normalPieceNumber: Int = 64

    /** Custom_Revenue and Custom_Event: the config's JSON text, kept as given. */
    @JvmStatic
    var customRevenue: String? = null

    @JvmStatic
    var customEvent: String? = null

    // Fixed play-screen timings (no config key).

    /** Seconds the tips prompt stays before it hides. */
    @JvmField
    var tipHideDelaySeconds: Int = 5

    /** Seconds the tips prompt sound may run. */
    @JvmField
    var tipTimeoutSeconds: Int = 3

    /** Seconds of one sweep of the "watch ad for tips" progress ring. */
    @JvmField
    var progressDurationSeconds: Float = 2.5f
}
