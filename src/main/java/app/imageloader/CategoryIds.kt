package app.imageloader

import android.content.res.Resources

/**
 * The "ppi" value sent with puzzle requests, so the server picks images for this screen.
 */
object CategoryIds {

    /** The screen's density in dots per inch, e.g. "440". */
    fun current(): String = Resources.getSystem().displayMetrics.densityDpi.toString()
}
