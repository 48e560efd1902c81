// Stand-in for ExoPlayer's track group
// (ExoPlayer is served, but the app names this type in a package of its own): a group of tracks known by its id; it
// comes back from a Bundle under FIELD_ID. Only the members the app calls.
package trackgroup

import bundling.BundleRestorer
import bundling.BundleSaveable

class TrackGroupData(@JvmField val id: String) : BundleSaveable {
    companion object {
        const val FIELD_ID = "id"

        /** A missing id restores as the empty id. */
        @JvmField
        val BUNDLE_RESTORER = BundleRestorer { bundle -> TrackGroupData(bundle.getString(FIELD_ID, "")) }
    }
}
