package app.detail

import adapter.RvItemType
import base.UiState

/**
 * UI state holding the detail list items and the unlock flag.
 */
data class DetailUiState(

    val dataList: List<RvItemType<JigsawDetail>>,
    val unlock: Boolean

) : UiState
