package app.emitter

/**
 * How a party emits: for [emittingTime] milliseconds, [amountPerMs] particles each millisecond
 * (the time and the amount that drive the emitter).
 */
open class DrivePair(val emittingTime: Long, val amountPerMs: Float)
