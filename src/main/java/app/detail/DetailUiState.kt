/*
 * Immutable screen state: a list of collection details plus an unlock flag.
 */
package app.detail

import base.UiState
import com.renleria.puzzle.data.model.CollectionDetail

data class DetailUiState(

    val dataList: List<CollectionDetail>,
    val unlock: Boolean

) : UiState
