/*
 * Holds a bitmap with its extras and compares by value: equals and hashCode both use the bitmap
 * and the extras map, so equal values always share a hash code.
 */
package app.imagecache

import android.graphics.Bitmap

class CacheValue2(val bitmap: Bitmap, val extras: Map<String, Any?>) {
    override fun toString(): String {
        return "Value(bitmap=$bitmap, extras=$extras)"
    }

    override fun hashCode(): Int {
        var result = bitmap.hashCode()
        result = 31 * result + extras.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is CacheValue2 -> false
        bitmap != other.bitmap -> false

        extras != other.extras -> false

        else -> true
    }
}
