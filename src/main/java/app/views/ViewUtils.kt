package app.views

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** View helpers for the toasts: finding the TextView that a custom toast view shows its text in. */
object ViewUtils {

    /**
     * The view itself when it is a TextView, else the first TextView found depth-first among its
     * children; null when there is none.
     */
    @JvmStatic
    fun findTextView(view: View): TextView? {
        if (view is TextView) {
            return view
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val found = findTextView(view.getChildAt(i))
                if (found != null) {
                    return found
                }
            }
        }
        return null
    }
}
