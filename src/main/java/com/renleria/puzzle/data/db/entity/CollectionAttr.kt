/*
 * Room entity for the CollectionAttr table, keyed by uuid, which also implements Parcelable so a
 * row can travel in a Parcel. writeToParcel and CREATOR must stay in step: fields are written and
 * read in the same order. A Boolean travels as an Int, and a null string read back becomes "". For
 * example, unlock=true is written as 1, and reading 1 gives true again.
 */
package com.renleria.puzzle.data.db.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

import app.logging.ParcelCreator

import com.google.gson.Gson

/**
 * Table "CollectionAttr"
 */
@Keep
@Entity
class CollectionAttr(
    @field:PrimaryKey var uuid: String = "", // the unique identifier of the collection
    var modifyTime: Long = 0L, // the latest updated time,
    var unlock: Boolean = false, // whether the collection has unlocked
    var jsonText: String = ""
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeLong(modifyTime)
        parcel.writeInt(if (unlock) 1 else 0)
        parcel.writeString(jsonText)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CollectionAttr> = ParcelCreator<CollectionAttr> {
            // Named arguments are evaluated in source order, so the reads follow the write order:
            // uuid, modifyTime, unlock, then jsonText.
            CollectionAttr(
                uuid = it.readString() ?: "",
                modifyTime = it.readLong(),
                unlock = it.readInt() == 1,
                jsonText = it.readString() ?: ""
            )
        }

        /**
         * A single Gson instance, created on first access and shared by every caller.
         */
        val gson by lazy { Gson() }
    }
}
