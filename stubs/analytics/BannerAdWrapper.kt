// Stand-in for the crash-shield helper of the Facebook SDK's instrument module (not served here):
// it tells which stack frames belong to the SDK's code, here the com.facebook stand-ins.
package analytics

object BannerAdWrapper {
    /** True for a frame of a class under com.facebook. */
    fun isOwnFrame(frame: StackTraceElement): Boolean = frame.className.startsWith("com.facebook.")
}
