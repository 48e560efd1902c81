package com.renleria.puzzle.bean.revenue

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as ic2ljr4_2

/**
 * Mirrors EventConfig, but its nullable list holds nullable RevenueCondition entries.
 */
@Keep
data class RevenueConfig(
    @ic2ljr4_2("key")
    val key: String?,
    // The JSON key is spelled "behavoir" in the payload
    @ic2ljr4_2("behavoir")
    val behavior: Int,
    @ic2ljr4_2("platform")
    val platform: Int,
    @ic2ljr4_2("conditions")
    val conditions: List<RevenueCondition?>?
)
