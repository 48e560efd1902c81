package board

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.firestore.AppContextHolder
import com.renleria.puzzle.data.model.JigsawDetail

/**
 * Start-up timing globals: when the app's init load started, and how long the init-data request
 * took (InitDataCoroutine), less the time the app spent paused meanwhile (LoadTimeReporter reads
 * them as request start, end and pauses).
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
}
