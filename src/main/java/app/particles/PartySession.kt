/*
 * Binds a Party to a ParticleEmitter built from its emitter and the given rate, stamping creation
 * time.
 */
package app.particles

import app.emitter.ParticleEmitter

class PartySession(
    val party: Party,
    rate: Float,
) {

    val startTime: Long = System.currentTimeMillis()

    val active: Boolean = true

    val emitter: ParticleEmitter = ParticleEmitter(party.emitter, rate)

    val particles = arrayListOf<Particle>()
}
