/*
 * Immutable play screen snapshot; jigsawData may be null, and state is exposed to Java as a plain
 * field.
 */
package app.state

import base.UiState
import jigsaw.loader.JigsawData

data class PlayUiState(
    @JvmField val state: PlayStatus,
    val jigsawData: JigsawData?,
    val tipsCount: Int,
    val enableBorder: Boolean,
    val debugMode: Boolean,
) : UiState
