/*
 * Holds one jigsaw entry that defaults to the banner source, and parcels itself by hand.
 * writeToParcel and CREATOR must handle the same fields in the same order: uuid, bean, categoryId,
 * category, attr, source name, location.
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
class BannerDetail(

    override val uuid: String,
    override val bean: JigsawBean,

    override val categoryId: Long,
    override val category: String,

    override val attr: JigsawAttr,
    override val source: DetailSource = DetailSource.Banner,
    override var location: Int = 0,
) : JigsawDetail {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid)
        bean.writeToParcel(dest, flags)

        dest.writeLong(categoryId)
        dest.writeString(category)

        attr.writeToParcel(dest, flags)
        // The source is stored by its enum name; CREATOR throws if that string is null or matches
        // no DetailSource constant.
        dest.writeString(source.name)
        dest.writeInt(location)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BannerDetail> = ParcelCreator {
            // Reads in writeToParcel's order.
            BannerDetail(it.readString() ?: "", parcelableCreator<JigsawBean>().createFromParcel(it), it.readLong(), it.readString() ?: "",
                JigsawAttr.CREATOR.createFromParcel(it), DetailSource.valueOf(it.readString()!!), it.readInt())
        }
    }
}
