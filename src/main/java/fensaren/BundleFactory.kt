package fensaren

import android.os.Bundle

/** Event parameters that start from one string pair. */
object BundleFactory {
    @JvmStatic
    fun createBundle(key: String, value: String?): Bundle = Bundle().apply { putString(key, value) }
}
