// Stand-in for ExoPlayer's bundle saving
// (ExoPlayer is served, but the app names this type in a package of its own): a value that can be kept in a Bundle,
// and the restorer that builds it back from one. Only the members the app calls.
package bundling

import android.os.Bundle

/** A value kept in a Bundle. */
interface BundleSaveable

/** Builds a value back from the Bundle it was kept in. */
fun interface BundleRestorer {
    fun fromBundle(bundle: Bundle): BundleSaveable
}
