package com.renleria.puzzle.bean.event

import androidx.annotation.Keep
import di7vdcqi.ic2ljr4_2

@Keep
data class EventCondition(
    @ic2ljr4_2("action")
    val action: Int,
    @ic2ljr4_2("value")
    val value: Long,
    @ic2ljr4_2("equal")
    val equal: Int
)
