package app.jigsaw.util

import coil.disk.DiskCache

/** The one image disk cache of the process, built on first use; lock on this object to build it. */
object DiskCacheSingleton {
    var instance: DiskCache? = null
}
