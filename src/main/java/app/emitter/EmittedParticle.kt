package app.emitter

/** A particle while it is alive on screen: [life] is the time it has left; at 0 or below it is dead. */
class EmittedParticle(var life: Long)
