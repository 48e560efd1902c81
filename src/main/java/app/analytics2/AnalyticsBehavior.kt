package app.analytics2

/**
 * How often an event may be sent to one platform (see AnalysisGooglePlay.enableAnalysis):
 * EveryTime always; ActivityLifecycle once per key while the platform object lives; AppLifecycle
 * once per install (the key is stored).
 */
enum class AnalyticsBehavior {
    EveryTime,
    ActivityLifecycle,
    AppLifecycle,
}
