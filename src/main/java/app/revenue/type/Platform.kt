package app.revenue.type

/**
 * The analytics platform a revenue rule reports to, in the order RevenueRule maps to platform
 * flags (All 0, Firebase 4, Facebook 16, AppsFlyer 2). The label ends the rule's report key.
 */
enum class Platform(val label: String) {
    All("_all"),
    Firebase("_firebase"),
    Facebook("_facebook"),
    AppsFlyer("_appsflyer")
}
