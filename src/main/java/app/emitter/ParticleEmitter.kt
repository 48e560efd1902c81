package app.emitter

/** The emitter of one party session: emits as [config] says, at [rate] (pixels per dp). */
class ParticleEmitter(val config: DrivePair, val rate: Float)
