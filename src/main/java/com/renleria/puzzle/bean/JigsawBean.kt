/*
 * Holds one puzzle picture record that Gson fills from the aliased SerializedName keys and
 * Parcelize makes Parcelable; thumbUrl, srcUrl and cornerMarker are var, so they can be reassigned
 * after parsing, unlike the other fields.
 */
package com.renleria.puzzle.bean

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as ic2ljr4_2
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class JigsawBean(
    @ic2ljr4_2("id")
    val id: Long = 0L,
    @ic2ljr4_2("paint_id")
    val uuid: String = "",
    @ic2ljr4_2("i512_url")
    var thumbUrl: String? = null,
    @ic2ljr4_2("finished_url")
    var srcUrl: String? = null,
    @ic2ljr4_2("unlock_type")
    val unlockType: Int? = null,
    @ic2ljr4_2("corner_marker")
    var cornerMarker: Int? = null,
    @ic2ljr4_2("category_names")
    val categoryNames: String? = null,
    @ic2ljr4_2("online_date")
    val onlineDate: Long? = 0L
) : Parcelable
