/*
 * Allocates arrays for, and reads from a Parcel, one of seventeen types, chosen by the kind fixed
 * at construction. Kinds 0–9 use the share, result-receiver and DRM types' own parcel constructors
 * or creator. Kinds 10–15 and every other value build the puzzle detail types from one shared
 * field sequence. newArray and createFromParcel must map each kind to the same type, so adding a
 * type means adding it to both when blocks under the same number.
 */
package app.photo

import android.os.Parcel
import android.os.Parcelable
import android.support.v4.os.ResultReceiver

import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.ShareMediaContent
import com.facebook.share.model.ShareMessengerURLActionButton
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.model.ShareStoryContent
import com.facebook.share.model.ShareVideo
import com.facebook.share.model.ShareVideoContent
import com.google.android.exoplayer2.drm.DrmInitData
import com.renleria.puzzle.bean.JigsawBean
import com.renleria.puzzle.data.db.entity.JigsawAttr
import com.renleria.puzzle.data.model.BannerDetail
import com.renleria.puzzle.data.model.CollectionDetail
import com.renleria.puzzle.data.model.DailyDetail
import com.renleria.puzzle.data.model.DeepLinkDetail
import com.renleria.puzzle.data.model.LibraryDetail
import com.renleria.puzzle.data.model.MessageDetail
import com.renleria.puzzle.data.model.ProgressDetail

import app.jigsaw.mapper.DetailSource
import kotlinx.parcelize.parcelableCreator

/**
 * Any value outside 0–15, negatives included, selects ProgressDetail in both methods.
 */
class ParcelCreator(@JvmField val kind: Int) : Parcelable.Creator<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        return when (this.kind) {
            0 -> arrayOfNulls<ShareLinkContent>(size)
            1 -> arrayOfNulls<ShareMediaContent>(size)
            2 -> arrayOfNulls<ShareMessengerURLActionButton>(size)
            3 -> arrayOfNulls<SharePhoto>(size)
            4 -> arrayOfNulls<SharePhotoContent>(size)
            5 -> arrayOfNulls<ShareStoryContent>(size)
            6 -> arrayOfNulls<ShareVideo>(size)
            7 -> arrayOfNulls<ShareVideoContent>(size)
            8 -> arrayOfNulls<ResultReceiver>(size)
            9 -> arrayOfNulls<DrmInitData>(size)
            10 -> arrayOfNulls<BannerDetail>(size)
            11 -> arrayOfNulls<CollectionDetail>(size)
            12 -> arrayOfNulls<DailyDetail>(size)
            13 -> arrayOfNulls<DeepLinkDetail>(size)
            14 -> arrayOfNulls<LibraryDetail>(size)
            15 -> arrayOfNulls<MessageDetail>(size)
            else -> arrayOfNulls<ProgressDetail>(size)
        } as Array<Any?>
    }

    override fun createFromParcel(source: Parcel): Any? {
        // Kinds 12 to 15 and the fallback read the same seven fields in the same order as kind 10.
        when (this.kind) {
            0 -> return ShareLinkContent(source)
            1 -> return ShareMediaContent(source)
            2 -> return ShareMessengerURLActionButton(source)
            3 -> return SharePhoto(source)
            4 -> return SharePhotoContent(source)
            5 -> return ShareStoryContent(source)
            6 -> return ShareVideo(source)
            7 -> return ShareVideoContent(source)
            // The library's own creator reads the strong binder (a null one leaves no receiver).
            8 -> return ResultReceiver.CREATOR.createFromParcel(source)
            9 -> return DrmInitData(source)
            // Fields are read in this fixed order: string (null becomes ""), JigsawBean, long,
            // string, JigsawAttr, DetailSource name, int. The writer must emit the same order. A
            // null source name throws NullPointerException, and an unknown name makes valueOf
            // throw IllegalArgumentException.
            10 -> return BannerDetail(source.readString() ?: "", parcelableCreator<JigsawBean>().createFromParcel(source),
                    source.readLong(), source.readString() ?: "", JigsawAttr.CREATOR.createFromParcel(source),
                    DetailSource.valueOf(source.readString()!!), source.readInt())
            // After the shared seven fields, CollectionDetail reads a string and an int that
            // becomes a Boolean: 0 gives false, and any other value, such as 2, gives true.
            11 -> return CollectionDetail(source.readString() ?: "", parcelableCreator<JigsawBean>().createFromParcel(source),
                    source.readLong(), source.readString() ?: "", JigsawAttr.CREATOR.createFromParcel(source),
                    DetailSource.valueOf(source.readString()!!), source.readInt(), source.readString() ?: "",
                    source.readInt() != 0)
            12 -> return DailyDetail(source.readString() ?: "", parcelableCreator<JigsawBean>().createFromParcel(source),
                    source.readLong(), source.readString() ?: "", JigsawAttr.CREATOR.createFromParcel(source),
                    DetailSource.valueOf(source.readString()!!), source.readInt())
            13 -> return DeepLinkDetail(source.readString() ?: "", parcelableCreator<JigsawBean>().createFromParcel(source),
                    source.readLong(), source.readString() ?: "", JigsawAttr.CREATOR.createFromParcel(source),
                    DetailSource.valueOf(source.readString()!!), source.readInt())
            14 -> return LibraryDetail(source.readString() ?: "", parcelableCreator<JigsawBean>().createFromParcel(source),
                    source.readLong(), source.readString() ?: "", JigsawAttr.CREATOR.createFromParcel(source),
                    DetailSource.valueOf(source.readString()!!), source.readInt())
            15 -> return MessageDetail(source.readString() ?: "", parcelableCreator<JigsawBean>().createFromParcel(source),
                    source.readLong(), source.readString() ?: "", JigsawAttr.CREATOR.createFromParcel(source),
                    DetailSource.valueOf(source.readString()!!), source.readInt())
            else -> return ProgressDetail(source.readString() ?: "", parcelableCreator<JigsawBean>().createFromParcel(source),
                    source.readLong(), source.readString() ?: "", JigsawAttr.CREATOR.createFromParcel(source),
                    DetailSource.valueOf(source.readString()!!), source.readInt())
        }
    }
}
