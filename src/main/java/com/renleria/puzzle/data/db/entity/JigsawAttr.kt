package com.renleria.puzzle.data.db.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

import app.logging.ParcelCreator

/**
 * Entity class representing an attribute for a jigsaw puzzle.
 *
 * @property uuid The unique identifier of the entity.
 * @property modifyTime The last modification time of the entity.
 * @property duration The accumulated duration of the puzzle.
 * @property progress The progress of the puzzle.
 * @property finished The completion status of the puzzle.
 * @property piece The piece number of the puzzle.
 * @property watermark Whether the puzzle has a watermark.
 * @property unlock Whether the puzzle has been unlocked.
 */
@Keep
@Entity
data class JigsawAttr(
    @field:PrimaryKey val uuid: String = "",
    var modifyTime: Long = System.currentTimeMillis(),
    var duration: Long = 0L,
    var progress: Int = 0,
    var finished: Boolean = false,
    var piece: Int = 0,
    var watermark: Boolean = true,
    var unlock: Boolean = true,
) : Parcelable {

    /**
     * No bound and no modifyTime update; a negative value subtracts.
     */
    fun accDuration(value: Long) {
        duration += value
    }

    /**
     * Unlike clearProgress, leaves modifyTime unchanged.
     */
    fun clearDuration() {
        duration = 0L
    }

    /**
     * Resets play state and stamps modifyTime; piece, watermark and unlock are kept.
     */
    fun clearProgress() {
        duration = 0L
        progress = 0
        finished = false
        modifyTime = System.currentTimeMillis()
    }

    /**
     * Copies everything but uuid, which is immutable; modifyTime is taken from src rather than
     * stamped now.
     */
    fun copyAttr(src: JigsawAttr) {
        modifyTime = src.modifyTime
        duration = src.duration
        progress = src.progress
        finished = src.finished
        piece = src.piece
        watermark = src.watermark
        unlock = src.unlock
    }

    /**
     * finished follows progress: 99 leaves it false, 100 or more (e.g. 120) sets it; values are
     * not clamped.
     */
    fun updateProgress(value: Int) {
        progress = value
        finished = value >= 100
        modifyTime = System.currentTimeMillis()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeLong(modifyTime)
        parcel.writeLong(duration)
        parcel.writeInt(progress)
        parcel.writeInt(if (finished) 1 else 0)
        parcel.writeInt(piece)
        parcel.writeInt(if (watermark) 1 else 0)
        parcel.writeInt(if (unlock) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<JigsawAttr> = ParcelCreator<JigsawAttr> {
            // Arguments are positional and must follow writeToParcel's order; reordering
            // constructor parameters breaks this.
            JigsawAttr(
                it.readString() ?: "",
                it.readLong(),
                it.readLong(),
                it.readInt(),
                it.readInt() == 1,
                it.readInt(),
                it.readInt() == 1,
                it.readInt() == 1,
            )
        }
    }
}
