/*
 * Holds one jigsaw entry that defaults to the collection source, with a collection name and a free
 * flag, and parcels itself by hand. The write order in writeToParcel is the order CREATOR reads
 * back. A new field must be added at the same position in both.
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
class CollectionDetail(

    override val uuid: String,
    override val bean: JigsawBean,

    override val categoryId: Long,
    override val category: String,

    override val attr: JigsawAttr,
    override val source: DetailSource = DetailSource.Collection,
    override var location: Int = 0,


    val collectionName: String = "",
    val isFree: Boolean = false,
) : JigsawDetail {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid)
        bean.writeToParcel(dest, flags)

        dest.writeLong(categoryId)
        dest.writeString(category)

        attr.writeToParcel(dest, flags)
        // Stored by enum name, so CREATOR's DetailSource.valueOf throws unless the string matches
        // a constant.
        dest.writeString(source.name)
        dest.writeInt(location)

        dest.writeString(collectionName)
        // The flag is written as 1 or 0. CREATOR turns any nonzero value back into true, so 1
        // reads as true and 0 as false.
        dest.writeInt(if (isFree) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CollectionDetail> = ParcelCreator {
            // Reads in writeToParcel's order.
            CollectionDetail(it.readString() ?: "", parcelableCreator<JigsawBean>().createFromParcel(it), it.readLong(), it.readString() ?: "",
                JigsawAttr.CREATOR.createFromParcel(it), DetailSource.valueOf(it.readString()!!), it.readInt(), it.readString() ?: "", it.readInt() != 0)
        }
    }
}
