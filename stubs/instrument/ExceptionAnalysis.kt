// Stand-in for the Facebook SDK's switch of its exception analysis (not served here): only the flag
// the app sets.
package instrument

object ExceptionAnalysis {
    @Volatile
    @JvmField
    var enabled = false
}
