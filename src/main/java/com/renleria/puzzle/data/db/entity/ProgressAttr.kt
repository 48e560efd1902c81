package com.renleria.puzzle.data.db.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.Gson

/**
 * Table "ProgressAttr"
 */
@Keep
@Entity
data class ProgressAttr(
    @field:PrimaryKey val uuid: String = "", // the unique identifier
    var modifyTime: Long = System.currentTimeMillis(), // the latest updated time,
    var finished: Boolean = false, // whether it is finished,
    var jsonText: String? = null
) {

    /**
     * One Gson instance, created on first access and shared by every caller.
     */
    companion object {
        val gson by lazy { Gson() }
    }
}
