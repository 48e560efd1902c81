/*
 * Holds the startup response: banner and category lists plus the config as a raw Gson JsonObject,
 * each defaulting to null.
 */
package com.renleria.puzzle.bean

import androidx.annotation.Keep
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName as ic2ljr4_2

@Keep
data class InitBean(
    @ic2ljr4_2("banner")
    val bannerList: List<BannerBean>? = null,
    @ic2ljr4_2("category")
    val categoryList: List<CategoryBean>? = null,
    @ic2ljr4_2("config")
    val config: JsonObject? = null
)
