package app.state

import ads.BannerAdWrapper
import jigsaw.loader.JigsawData

/**
 * jigsawData may be null, and all five fields feed the generated equals and copy.
 */
data class PlayUiState(
    val state: ThumbnailRecomposeLambda,
    val jigsawData: JigsawData?,
    val tipsCount: Int,
    val enableBorder: Boolean,
    val debugMode: Boolean,
) : BannerAdWrapper
