/*
 * Holds one banner entry parsed by Gson. Each SerializedName maps a JSON key, and @Keep stops code
 * shrinking from renaming the fields that Gson fills by reflection.
 */
package com.renleria.puzzle.bean

import androidx.annotation.Keep
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor and keys missing from the
 * JSON keep these defaults. detail stays an unparsed JsonObject, and only image is var.
 */
@Keep
data class BannerBean(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("language_image") val languageImage: String? = null,
    @SerializedName("image") var image: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("special_id") val special_id: String? = null,
    @SerializedName("link_name") val linkName: String? = null,
    @SerializedName("type") val type: Int = 0,
    @SerializedName("detail") val detail: JsonObject? = null
)
