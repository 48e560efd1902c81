/*
 * Holds one jigsaw entry that defaults to the daily source, plus mutable calendar properties:
 * isMonth, year, month, day, position, dayInMonthIndex and isToday. Only the constructor fields go
 * through the parcel. An instance rebuilt by CREATOR therefore has every calendar property at its
 * default, false or 0, whatever it held before writing.
 */
package com.renleria.puzzle.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.renleria.puzzle.bean.JigsawBean
import com.renleria.puzzle.data.db.entity.JigsawAttr
import app.jigsaw.mapper.DetailSource
import app.logging.ParcelCreator
import kotlinx.parcelize.parcelableCreator

@Keep
class DailyDetail(

    override val uuid: String,
    override val bean: JigsawBean,

    override val categoryId: Long,
    override val category: String,

    override val attr: JigsawAttr,
    override val source: DetailSource = DetailSource.Daily,
    override var location: Int = 0,

    ) : JigsawDetail {

    var isMonth: Boolean = false
    var year: Int = 0
    var month: Int = 0
    var day: Int = 0

    var position: Int = 0

    var dayInMonthIndex = 0

    var isToday: Boolean = false

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid)
        bean.writeToParcel(dest, flags)

        dest.writeLong(categoryId)
        dest.writeString(category)

        attr.writeToParcel(dest, flags)
        dest.writeString(source.name)
        dest.writeInt(location)


    }

    /**
     * Companion fields are shared by every DailyDetail. today is read once, when the companion is
     * first initialized, and is not refreshed later. lastMonth starts at -1, while dayIndex and
     * monthIndex start at 0. All three are mutable static fields.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DailyDetail> = ParcelCreator {
            // Reads in writeToParcel's order.
            DailyDetail(it.readString() ?: "", parcelableCreator<JigsawBean>().createFromParcel(it), it.readLong(), it.readString() ?: "",
                JigsawAttr.CREATOR.createFromParcel(it), DetailSource.valueOf(it.readString()!!), it.readInt())
        }

        // 今日
        @JvmField
        val today = System.currentTimeMillis()

        @JvmField
        var lastMonth: Int = -1
        @JvmField
        var dayIndex = 0
        @JvmField
        var monthIndex = 0

    }
}
