// Stand-in for ExoPlayer's track selection override (not served here): a track group and the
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
