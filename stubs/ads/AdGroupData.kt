// Stand-in for ExoPlayer's ad group of an ad playback state
// (ExoPlayer is served, but the app names this type in a package of its own): where in the
// content the group plays and how many ads it holds; it comes back from a Bundle. Only the members
// the app calls.
package ads

import bundling.BundleRestorer
import bundling.BundleSaveable

class AdGroupData(@JvmField val timeUs: Long, @JvmField val count: Int) : BundleSaveable {
    companion object {
        const val FIELD_TIME_US = "timeUs"
        const val FIELD_COUNT = "count"

        /** A missing count restores as -1 (not known yet). */
        @JvmField
        val BUNDLE_RESTORER = BundleRestorer { bundle ->
            AdGroupData(bundle.getLong(FIELD_TIME_US), bundle.getInt(FIELD_COUNT, -1))
        }
    }
}
