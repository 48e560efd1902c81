package app.logging

import android.os.Parcel
import android.os.Parcelable

/**
 * Creator for one parcelable type: [create] reads the fields in the order the type wrote them.
 */
inline fun <reified T> ParcelCreator(crossinline create: (Parcel) -> T): Parcelable.Creator<T> =
    object : Parcelable.Creator<T> {
        override fun createFromParcel(source: Parcel): T = create(source)
        override fun newArray(size: Int): Array<T?> = arrayOfNulls<T>(size)
    }
