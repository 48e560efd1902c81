package app.init

import android.os.HandlerThread
import java.util.Locale

/**
 * Lazily built shared values that ServiceFactory's branches read: the background HandlerThread
 * (ServiceFactory(2) builds its Handler on it) and the content server's Retrofit
 * (ServiceFactory(14) creates PuzzleApi from it).
 */
object AdState {
    val backgroundThread: Lazy<HandlerThread> = lazy { ServiceFactory(1).invoke() as HandlerThread }

    val retrofit: Lazy<Any?> = lazy(ServiceFactory(13))

    /** The "language" request header: the device's language code, e.g. "en" or "zh". */
    fun language(): String = Locale.getDefault().language
}
