/*
 * Property reference for Timestamp.nanoseconds. get casts its argument, so a non-Timestamp throws
 * ClassCastException.
 */
package app.firestore

import com.google.firebase.Timestamp
import kotlin.jvm.internal.PropertyReference1Impl

object TimestampNanosecondsProperty : PropertyReference1Impl(Timestamp::class.java, "nanoseconds", "getNanoseconds()I", 0) {
    public override fun get(`object`: Any?): Any? {
        return (`object` as Timestamp).nanoseconds
    }
}
