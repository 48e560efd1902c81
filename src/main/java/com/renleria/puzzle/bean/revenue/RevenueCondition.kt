/*
 * Same shape as the event condition, but value is a Double; Gson maps action, value and equal
 * here.
 */
package com.renleria.puzzle.bean.revenue

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as ic2ljr4_2

@Keep
data class RevenueCondition(
    @ic2ljr4_2("action")
    val action: Int,
    @ic2ljr4_2("value")
    val value: Double,
    @ic2ljr4_2("equal")
    val equal: Int
)
