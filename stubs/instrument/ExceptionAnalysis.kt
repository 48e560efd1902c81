// Stand-in for the Facebook SDK's switch of its exception analysis (the SDK is served, but not
// under the names and members the app calls): only the flag the app sets.
package instrument

object ExceptionAnalysis {
    @Volatile
    @JvmField
    var enabled = false
}
