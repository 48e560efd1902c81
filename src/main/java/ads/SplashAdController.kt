package ads

/**
 * The splash (app-open) ad. The ad layer here has no splash ad to show, so there is nothing to
 * keep on screen: [keepShowing] shows nothing and the splash finishes at once.
 */
object SplashAdController {
    /** Asked while the start-up load runs, to keep a showing splash ad up; no ad, so no effect. */
    fun keepShowing() {}
}
