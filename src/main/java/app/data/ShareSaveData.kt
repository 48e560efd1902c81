package app.data

import com.renleria.puzzle.data.model.JigsawDetail

/** The puzzle picture to share ([isShare]) or save to the gallery (not [isShare]). */
data class ShareSaveData(
    val detail: JigsawDetail,
    val isShare: Boolean,
)
