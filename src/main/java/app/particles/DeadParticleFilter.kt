/*
 * Flags an emitted particle as dead once its life is zero or less.
 */
package app.particles

import app.emitter.EmittedParticle

/**
 * 过滤死亡粒子
 */
object DeadParticleFilter : (EmittedParticle) -> Boolean {
    override fun invoke(particle: EmittedParticle): Boolean = particle.life <= 0
}
