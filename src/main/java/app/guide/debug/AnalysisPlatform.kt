package app.guide.debug

/**
 * One analytics event as DebugLogger keeps it for the debug panel: "name - platform" and the
 * parameters, one per line.
 */
class AnalysisPlatform {
    var title: String = ""
    var body: String = ""
}
