package startup

import board.BoardLayoutKt

/** Whether an "app_loading_start" event is to be held back (see LoadingStartLogger). */
object StartupTracker {

    /**
     * True while the app is in the background (LifecycleTracker sets BoardLayoutKt.isPaused from
     * MainActivity's pause until its resume): no loading is seen then, so the event waits.
     */
    @JvmStatic
    fun shouldSkipLoadingEvent(): Boolean = BoardLayoutKt.isPaused
}
