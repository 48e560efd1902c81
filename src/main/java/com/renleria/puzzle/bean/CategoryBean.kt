/*
 * Holds one category entry parsed by Gson from its SerializedName keys, and @Keep preserves the
 * field names that Gson fills by reflection.
 */
package com.renleria.puzzle.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so absent JSON keys leave id at 0 and the strings null.
 */
@Keep
data class CategoryBean(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("category_uid") val categoryUid: String? = null, // 分类唯一标识
    @SerializedName("category_name") val categoryName: String? = null, // 分类名称
    @SerializedName("language_category_name") val displayName: String? = null, // 多语言分类名称
    @SerializedName("attribute_type") val attributeType: String? = null
)
