package io.paths

import app.storage3.PathSupplier
import app.util.lazy.LazyValue
import app.util.lazy.PathRegistry
import java.io.File

 object PathUtils {

	// these suppliers are registered only for their side effect
	init {
		PathRegistry.register<String>(PathSupplier(7));
		PathRegistry.register<String>(PathSupplier(14));
	}
	val channelMarker: LazyValue<String> = PathRegistry.register(PathSupplier(15));
	init {
		PathRegistry.register<String>(PathSupplier(16));
	}
	val dotMarker: LazyValue<String>  = PathRegistry .register(PathSupplier(17));
	val slashMarker: LazyValue<String> = PathRegistry.register(PathSupplier(18));
	val tildeMarker: LazyValue<String> = PathRegistry.register(PathSupplier(19));
	init {
		PathRegistry.register<String>(PathSupplier(8));
		PathRegistry.register<String>(PathSupplier(9));
		PathRegistry.register<String>(PathSupplier(10));
	}
	val pipeMarker: LazyValue<String> = PathRegistry.register(PathSupplier(11));
	val colonMarker: LazyValue<String> = PathRegistry.register(PathSupplier(12));
	val starMarker: LazyValue<String> = PathRegistry.register(PathSupplier(13));

	/**
	 * Appends the platform separator only if absent: "a" becomes "a/" on Unix, and "a/" is
	 * unchanged.
	 */
	fun withTrailingSeparator(s: String): String {
		return if (!s.endsWith(File.separator)) "$s${File.separator}" else s
	}
}
