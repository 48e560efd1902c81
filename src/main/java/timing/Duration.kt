package timing

import app.emitter.DrivePair

/**
 * How long a party emits, as built by [DurationBuilder.of]: for [emittingTime] milliseconds, one
 * particle each millisecond.
 */
class Duration(emittingTime: Long) : DrivePair(emittingTime, 1f)
