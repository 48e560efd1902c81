package sink

/** Where one telemetry consumer registers; [await] suspends until it has, and gives it. */
fun interface Sink {
    suspend fun await(): Any?
}
