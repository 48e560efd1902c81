/*
 * Property reference for Timestamp.seconds. get returns the Long from getSeconds boxed as Any.
 */
package app.firestore

import com.google.firebase.Timestamp
import kotlin.jvm.internal.PropertyReference1Impl

object TimestampSecondsProperty : PropertyReference1Impl(Timestamp::class.java, "seconds", "getSeconds()J", 0) {
    public override fun get(`object`: Any?): Any? {
        return (`object` as Timestamp).getSeconds()
    }
}
