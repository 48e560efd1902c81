package app.jigsaw.util

/**
 * Tracks whether the device is online; AppBootstrap.adjustForHardware disables network reads while
 * it reports offline. Callers lock on the monitor around ensureRegistered and isOnline.
 */
interface NetworkMonitor {
    /** Registers the connectivity callback if that has not happened yet. */
    fun ensureRegistered()

    /** The connectivity state last seen. */
    val isOnline: Boolean
}
