// Stand-in for ExoPlayer's track selection override
// (ExoPlayer is served, but the app names this type in a package of its own): a track group and the
// indices of the tracks picked from it. Only the members the app calls.
package tracks

import bundling.BundleSaveable
import trackgroup.TrackGroupData

class TrackOverride(@JvmField val group: TrackGroupData, @JvmField val trackIndices: List<Int>) : BundleSaveable {
    companion object {
        const val FIELD_TRACK_GROUP = "trackGroup"
        const val FIELD_TRACKS = "tracks"
    }
}
