package app.particles

/** Where a party's emitter stands, as fractions of the drawing area's width and height. */
open class Position(val x: Float, val y: Float)
