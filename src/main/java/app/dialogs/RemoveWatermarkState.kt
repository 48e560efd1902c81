/*
 * Carries a JigsawDetail as a DetailIntent. toString labels it "RemoveWatermark(detail=…)".
 */
package app.dialogs

import com.renleria.puzzle.data.model.JigsawDetail

data class RemoveWatermarkState(
    val detail: JigsawDetail,
) : DetailIntent() {
    override fun toString(): String = "RemoveWatermark(detail=$detail)"
}
