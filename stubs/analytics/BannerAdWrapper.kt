// Stand-in for the crash-shield helper of the Facebook SDK's instrument module (the SDK is served,
// but not under the names and members the app calls): it tells which stack frames belong to the
// SDK's code, here the com.facebook stand-ins.
package analytics

object BannerAdWrapper {
    /** True for a frame of a class under com.facebook. */
    fun isOwnFrame(frame: StackTraceElement): Boolean = frame.className.startsWith("com.facebook.")
}
