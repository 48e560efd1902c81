/*
 * Rebuilds objects of many unrelated types from a Parcel through one Parcelable.Creator, where the
 * integer tag picks the type in both createFromParcel and newArray, so the two tables must stay
 * aligned. Some types read themselves through a Parcel constructor. For the rest, the fields are
 * read here one by one, and each read sequence must mirror the order and types the matching writer
 * used, or every later field shifts. Any tag outside 0 to 28, negatives included, falls through to
 * ShareHashtag.
 */
package app.logging

import android.os.Bundle
import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.os.Parcelable
import app.ads4.TypedHolder
import coil.memory.MemoryCache
import com.facebook.ads.internal.util.parcelable.WrappedParcelable
import com.facebook.share.model.AppGroupCreationContent
import com.facebook.share.model.CameraEffectArguments
import com.facebook.share.model.CameraEffectTextures
import com.facebook.share.model.GameRequestContent
import com.facebook.share.model.ShareCameraEffectContent
import com.facebook.share.model.ShareHashtag
import com.google.android.exoplayer2.metadata.emsg.EventMessage
import com.google.android.exoplayer2.metadata.flac.PictureFrame
import com.google.android.exoplayer2.metadata.mp4.MdtaMetadataEntry
import com.google.android.exoplayer2.metadata.mp4.MotionPhotoMetadata
import com.google.android.exoplayer2.metadata.mp4.SmtaMetadataEntry
import com.google.android.exoplayer2.metadata.scte35.PrivateCommand
import com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand
import com.google.android.exoplayer2.metadata.scte35.SpliceNullCommand
import com.google.android.exoplayer2.metadata.scte35.SpliceScheduleCommand
import com.google.android.exoplayer2.metadata.scte35.TimeSignalCommand
import com.google.android.exoplayer2.metadata.vorbis.VorbisComment
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.StreamKey
import com.google.android.gms.cloudmessaging.zzd
import com.google.android.gms.fido.fido2.api.common.zzax
import com.google.android.gms.fido.fido2.api.common.zzay
import com.google.android.material.badge.BadgeDrawable
import com.google.firebase.messaging.pw9n6o3_2
import com.renleria.puzzle.bean.CollectionBean
import com.renleria.puzzle.bean.JigsawBean
import com.renleria.puzzle.data.db.entity.CollectionAttr
import com.renleria.puzzle.data.db.entity.JigsawAttr
import com.tencent.mmkv.ParcelableMMKV

/**
 * One instance serves one tag, and both methods switch on that same value, so a tag's reader and
 * its array type are changed together.
 */
class ParcelCreator(val tag: Int) : Parcelable.Creator<Any?> {
    override fun createFromParcel(parcel: Parcel): Any? {
        when (tag) {
            0 -> {
                // Reads the id, two file descriptors, then the key; all four are read before the
                // null check, so the parcel is consumed past this record even when null is
                // returned.
                val mmapID = parcel.readString()
                val readFd = ParcelFileDescriptor.CREATOR.createFromParcel(parcel)
                val metaFd = ParcelFileDescriptor.CREATOR.createFromParcel(parcel)
                val cryptKey = parcel.readString()
                return if (readFd != null && metaFd != null) {
                    // After detachFd the ParcelFileDescriptor no longer closes the raw descriptor,
                    // so whoever holds the returned int is responsible for it.
                    ParcelableMMKV(mmapID, readFd.detachFd(), metaFd.detachFd(), cryptKey)
                } else {
                    null
                }
            }
            // These constructors read their own fields from the parcel; the creator only chooses
            // which one runs.
            1 -> return PrivateCommand(parcel)
            2 -> return SpliceInsertCommand(parcel)
            // Reads nothing from the parcel.
            3 -> return SpliceNullCommand()
            4 -> return SpliceScheduleCommand(parcel)
            5 -> return TimeSignalCommand(parcel.readLong(), parcel.readLong())
            // Kotlin evaluates arguments left to right, so the reads happen in parameter order;
            // booleans travel as ints, and any non-zero value means true.
            6 -> return CollectionAttr(parcel.readString(), parcel.readLong(), parcel.readInt() != 0, parcel.readString())
            7 -> return JigsawAttr(parcel.readString(), parcel.readLong(), parcel.readLong(), parcel.readInt(), parcel.readInt() != 0, parcel.readInt(), parcel.readInt() != 0, parcel.readInt() != 0)
            8 -> {
                // Layout is the key string, the entry count n, then n key/value string pairs; for
                // example, n = 2 reads k1, v1, k2, v2. A null string fails at !! with
                // NullPointerException.
                val key = parcel.readString()!!
                val n = parcel.readInt()
                // A negative count makes the LinkedHashMap constructor throw
                // IllegalArgumentException; insertion order is kept, and a repeated key keeps its
                // last value.
                val map = LinkedHashMap<String, String>(n)
                for (i in 0 until n) {
                    val k = parcel.readString()!!
                    val v = parcel.readString()!!
                    map[k] = v
                }
                return MemoryCache.Key(key, map)
            }
            9 -> return zzd(parcel.readStrongBinder())
            10 -> return VorbisComment(parcel)
            11 -> return EventMessage(parcel)
            12 -> return DownloadRequest(parcel)
            13 -> return StreamKey(parcel)
            14 -> return PictureFrame(parcel)
            15 -> return com.google.android.exoplayer2.metadata.flac.VorbisComment(parcel)
            // Reads a long, five strings and an int, in that order.
            16 -> return CollectionBean(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt())
            17 -> {
                // Nullable numbers are written as a presence flag, followed by the value only when
                // present: flag 0 gives null and the next read moves on to the following field,
                // while flag 1 followed by 7 gives 7.
                return JigsawBean(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString(), if (parcel.readInt() == 0) null else parcel.readLong())
            }
            18 -> {
                // Reads thirteen values in order: five ints, one string, six ints, and a final int
                // flag where non-zero means true.
                return BadgeDrawable.SavedState().apply {
                    u90xy1u = 255
                    nlj6u = -1
                    oumyh4nn = parcel.readInt()
                    tuoj = parcel.readInt()
                    u90xy1u = parcel.readInt()
                    nlj6u = parcel.readInt()
                    ao9l = parcel.readInt()
                    ht8lgn6 = parcel.readString()
                    ihhvnum = parcel.readInt()
                    pdaagp = parcel.readInt()
                    u4v8mx = parcel.readInt()
                    jwg2xh = parcel.readInt()
                    j1922h1 = parcel.readInt()
                    lfxpx2t = parcel.readInt()
                    iyndfz = parcel.readInt() != 0
                }
            }
            19 -> {
                // The string goes to zzay.zza unchanged; a zzax thrown there is rethrown wrapped
                // in RuntimeException, with the original kept as the cause.
                val base64 = parcel.readString()
                return try {
                    zzay.zza(base64)
                } catch (e: zzax) {
                    throw RuntimeException(e)
                }
            }
            20 -> return WrappedParcelable(parcel)
            21 -> return MdtaMetadataEntry(parcel)
            22 -> return MotionPhotoMetadata(parcel)
            23 -> return SmtaMetadataEntry(parcel)
            24 -> return AppGroupCreationContent(parcel)
            25 -> return CameraEffectArguments(parcel)
            26 -> return CameraEffectTextures(parcel)
            27 -> return GameRequestContent(parcel)
            28 -> {
                // After the ShareCameraEffectContent constructor has read its part, this block
                // reads three more values from the same parcel: a string, then the arguments and
                // textures parcelables, each loaded with its own class's class loader.
                return ShareCameraEffectContent(parcel).apply {
                    ihhvnum = parcel.readString()
                    val tmpArguments = TypedHolder(3)
                    val arguments: CameraEffectArguments? = parcel.readParcelable<CameraEffectArguments>(
                        CameraEffectArguments::class.java.classLoader
                    )
                    // The contents of oumyh4nn are copied into the holder's Bundle with putAll;
                    // when the nested value is null the holder stays as created, and xpk7oy is
                    // still set.
                    arguments?.let { (tmpArguments.value as Bundle).putAll(it.oumyh4nn) }
                    xpk7oy = CameraEffectArguments(tmpArguments)
                    val builder = pw9n6o3_2()
                    val textures: CameraEffectTextures? = parcel.readParcelable<CameraEffectTextures>(
                        CameraEffectTextures::class.java.classLoader
                    )
                    // Textures follow the same pattern: they are copied into builder.tdp0 when
                    // present, and pdaagp always gets a new CameraEffectTextures built from the
                    // builder.
                    textures?.let { builder.tdp0.putAll(it.oumyh4nn) }
                    pdaagp = CameraEffectTextures(builder)
                }
            }
            else -> return ShareHashtag(parcel)
        }
    }

    /**
     * Returns an array of nulls of the requested length, typed for the same tag as
     * createFromParcel; a negative size throws NegativeArraySizeException.
     */
    override fun newArray(size: Int): Array<out Any?> {
        when (tag) {
            0 -> return arrayOfNulls<ParcelableMMKV>(size)
            1 -> return arrayOfNulls<PrivateCommand>(size)
            2 -> return arrayOfNulls<SpliceInsertCommand>(size)
            3 -> return arrayOfNulls<SpliceNullCommand>(size)
            4 -> return arrayOfNulls<SpliceScheduleCommand>(size)
            5 -> return arrayOfNulls<TimeSignalCommand>(size)
            6 -> return arrayOfNulls<CollectionAttr>(size)
            7 -> return arrayOfNulls<JigsawAttr>(size)
            8 -> return arrayOfNulls<MemoryCache.Key>(size)
            9 -> return arrayOfNulls<zzd>(size)
            10 -> return arrayOfNulls<VorbisComment>(size)
            11 -> return arrayOfNulls<EventMessage>(size)
            12 -> return arrayOfNulls<DownloadRequest>(size)
            13 -> return arrayOfNulls<StreamKey>(size)
            14 -> return arrayOfNulls<PictureFrame>(size)
            15 -> return arrayOfNulls<com.google.android.exoplayer2.metadata.flac.VorbisComment>(size)
            16 -> return arrayOfNulls<CollectionBean>(size)
            17 -> return arrayOfNulls<JigsawBean>(size)
            18 -> return arrayOfNulls<BadgeDrawable.SavedState>(size)
            19 -> return arrayOfNulls<zzay>(size)
            20 -> return arrayOfNulls<WrappedParcelable>(size)
            21 -> return arrayOfNulls<MdtaMetadataEntry>(size)
            22 -> return arrayOfNulls<MotionPhotoMetadata>(size)
            23 -> return arrayOfNulls<SmtaMetadataEntry>(size)
            24 -> return arrayOfNulls<AppGroupCreationContent>(size)
            25 -> return arrayOfNulls<CameraEffectArguments>(size)
            26 -> return arrayOfNulls<CameraEffectTextures>(size)
            27 -> return arrayOfNulls<GameRequestContent>(size)
            // As in the reader, every tag without its own branch gets a ShareHashtag array.
            28 -> return arrayOfNulls<ShareCameraEffectContent>(size)
            else -> return arrayOfNulls<ShareHashtag>(size)
        }
    }
}
