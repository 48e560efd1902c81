package app.analytics2

/**
 * Base of the per-SDK adapters (ThinkingDataAdapter, AppsFlyerAnalytics, AnalyticsBridge for
 * Firebase, FacebookAnalyticsPlatform); AnalysisGooglePlay holds one of each.
 */
abstract class AnalyticsAdapter : RevenueReporter
