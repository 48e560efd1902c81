/*
 * Exposes marker strings that PathSupplier objects produce lazily, each supplier running when its
 * marker is first read and its result cast to String, plus a helper that appends the platform file
 * separator.
 */
package io.paths

import app.storage3.PathSupplier
import java.io.File

 object PathUtils {

	// these suppliers are registered only for their side effect
	init {
		// The Lazy built here is discarded, so this object never reads it and its supplier is
		// never invoked from here.
		lazy(PathSupplier(7))
		lazy(PathSupplier(14))
	}
	val channelMarker: Lazy<String> = lazy { PathSupplier(15)() as String }
	init {
		lazy(PathSupplier(16))
	}
	val dotMarker: Lazy<String> = lazy { PathSupplier(17)() as String }
	val slashMarker: Lazy<String> = lazy { PathSupplier(18)() as String }
	val tildeMarker: Lazy<String> = lazy { PathSupplier(19)() as String }
	init {
		lazy(PathSupplier(8))
		lazy(PathSupplier(9))
		lazy(PathSupplier(10))
	}
	val pipeMarker: Lazy<String> = lazy { PathSupplier(11)() as String }
	val colonMarker: Lazy<String> = lazy { PathSupplier(12)() as String }
	val starMarker: Lazy<String> = lazy { PathSupplier(13)() as String }

	fun withTrailingSeparator(s: String): String {
		// With separator "/", "tmp" becomes "tmp/", "tmp/" stays unchanged, and an empty string
		// becomes "/".
		return if (!s.endsWith(File.separator)) "$s${File.separator}" else s
	}
}
