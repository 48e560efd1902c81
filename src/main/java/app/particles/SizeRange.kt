package app.particles

/**
 * The emitter position PulseBarsContent draws for each party: [x] and [y] are fractions of the
 * drawing area's width and height (its names call them the start and end size).
 */
class SizeRange(x: Float, y: Float) : Position(x, y)
