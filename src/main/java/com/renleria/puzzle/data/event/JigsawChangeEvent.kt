/*
 * Event carrying the changed entry as a JigsawDetail, whatever its implementing class.
 */
package com.renleria.puzzle.data.event

import androidx.annotation.Keep
import com.renleria.puzzle.data.model.JigsawDetail

@Keep
data class JigsawChangeEvent(
    val detail: JigsawDetail,
)
