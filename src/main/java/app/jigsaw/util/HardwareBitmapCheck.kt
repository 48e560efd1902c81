package app.jigsaw.util

import coil.size.Size

/**
 * Decides whether an image load may decode into a HARDWARE bitmap (AppBootstrap.createImageRequest
 * and adjustForHardware fall back to ARGB_8888 when it says no).
 */
interface HardwareBitmapCheck {
    /** Whether a HARDWARE bitmap of the given target size is allowed (checked when the request is built). */
    fun allowHardware(size: Size): Boolean

    /** Whether a HARDWARE bitmap is allowed on the worker thread that decodes. */
    fun allowHardwareWorker(): Boolean
}
