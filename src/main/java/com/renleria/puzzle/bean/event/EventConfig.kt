package com.renleria.puzzle.bean.event

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as ic2ljr4_2

/**
 * Both conditions and its elements may be null, so check before iterating.
 */
@Keep
data class EventConfig(
    @ic2ljr4_2("key")
    val key: String?,
    // The JSON key is spelled "behavoir" in the payload
    @ic2ljr4_2("behavoir")
    val behavior: Int,
    @ic2ljr4_2("platform")
    val platform: Int,
    @ic2ljr4_2("conditions")
    val conditions: List<EventCondition?>?
)
