package app.analytics2

/**
 * What the platforms need at init: the ThinkingData app id and server url (Application passes
 * JigsawJNI.thinkingDataId() and thinkingDataUrl()).
 */
data class AnalysisConfig(
    val thinkingDataId: String,
    val thinkingDataUrl: String,
)
