package app.time

/** The monotonic time source [ValueTimeMark] readings come from: nanoseconds, never going back. */
object MonotonicClock {
    fun read(): Long = System.nanoTime()
}
