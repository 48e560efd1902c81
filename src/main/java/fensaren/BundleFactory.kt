package fensaren

import android.os.Bundle

/**
 * Builds the one-pair String bundles sent with analytics events.
 */
object BundleFactory {

    @JvmStatic
    fun of(key: String, value: String): Bundle = Bundle().apply { putString(key, value) }
}
