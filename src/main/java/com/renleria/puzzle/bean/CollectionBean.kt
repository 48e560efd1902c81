/*
 * Holds a collection record that Gson fills from the aliased SerializedName keys and that
 * Parcelize makes passable as a Parcelable.
 */
package com.renleria.puzzle.bean

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as ic2ljr4_2
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CollectionBean(
    @ic2ljr4_2("id")
    val id: Long = 0,
    @ic2ljr4_2("collection_uid")
    val uuid: String = "",
    @ic2ljr4_2("language_collection_name")
    val displayName: String? = "",
    @ic2ljr4_2("collection_name")
    val name: String? = "",
    @ic2ljr4_2("language_image_url_language")
    val displayImageUrl: String? = "",
    @ic2ljr4_2("image_url")
    val imageUrl: String? = "",
    @ic2ljr4_2("count")
    val count: Int = 0,
) : Parcelable {

    /**
     * Returns displayName unless it is null, then name, else an empty string, so an empty but
     * non-null displayName still wins over name.
     */
    val collectionName: String
        get() = displayName ?: name ?: ""
}
