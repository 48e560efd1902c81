/*
 * Gson fills this class from JSON fields action, value and equal, with value as Long; @Keep keeps
 * it through shrinking.
 */
package com.renleria.puzzle.bean.event

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as ic2ljr4_2

@Keep
data class EventCondition(
    @ic2ljr4_2("action")
    val action: Int,
    @ic2ljr4_2("value")
    val value: Long,
    @ic2ljr4_2("equal")
    val equal: Int
)
