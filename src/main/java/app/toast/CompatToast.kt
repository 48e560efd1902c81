/*
 * A Toast that remembers the TextView found inside any custom view set on it. Later setText calls
 * then update that view's text as well as the base toast's.
 */
package app.toast

import android.content.Context
import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.views.ViewUtils

open class CompatToast(context: Context) : Toast(context), ToastApi {

    var textView: TextView? = null

    override fun setText(text: CharSequence) {
        super.setText(text)
        val tv = this.textView ?: return
        tv.text = text
    }

    override fun setView(view: View?) {
        super.setView(view)
        if (view == null) {
            this.textView = null
        } else {
            this.textView = ViewUtils.findTextView(view)
        }
    }
}
