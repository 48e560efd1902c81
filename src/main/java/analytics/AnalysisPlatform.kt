package analytics

/** Kind of an instrument report that is built and sent; crash reports are the kind used here. */
enum class AnalysisPlatform {
    CrashReport
}
