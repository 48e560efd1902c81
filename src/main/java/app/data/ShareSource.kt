package app.data

/**
 * Where a coin reward comes from. The rewarded-ad scene it is shown for is named by the entry,
 * so the scene asked for ([label]) and the scene matched on completion ([sceneName]) agree.
 */
enum class ShareSource {
    NGift,
    LibReward,
    CollectionReward;

    val sceneName: String
        get() = name

    val label: String
        get() = sceneName
}
