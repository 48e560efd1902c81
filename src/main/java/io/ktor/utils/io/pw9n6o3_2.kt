package io.ktor.utils.io

/** A channel bytes are read from as they arrive (the source of app.channel.copyChannel). */
interface pw9n6o3_2 {
    /**
     * Reads up to [length] bytes into [buffer] at [offset], suspending until at least one is there;
     * gives how many were read, or -1 once the channel is closed and drained.
     */
    suspend fun readAvailable(buffer: ByteArray, offset: Int, length: Int): Int
}
