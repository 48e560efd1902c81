package io.ktor.utils.io

/** A channel bytes are written to (the destination of app.channel.copyChannel). */
interface mpon6vm_2 {
    /** Writes [length] bytes of [buffer] from [offset], suspending while the channel is full. */
    suspend fun writeFully(buffer: ByteArray, offset: Int, length: Int)

    /** Hands what was written on to the reader. */
    suspend fun flush()
}
