@file:JvmName("ListComposables")

package effects

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size as GeometrySize
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.platform.LocalDensity
import app.emitter.EmittedParticle
import app.models.Shapes
import app.models.Size
import app.particles.DeadParticleFilter
import app.particles.Particle
import app.particles.Party
import app.particles.PartySession
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random

/** A particle in flight: where it is (px), how fast it goes (px per 16 ms) and what it looks like. */
private class Flake(
    var x: Float, var y: Float, var vx: Float, var vy: Float,
    val sizePx: Float, val color: Int, val shape: app.models.Shape, var rotation: Float,
    val spin: Float, val damping: Float, val timeToLive: Long, val fadeOut: Boolean,
) {
    val state = EmittedParticle(timeToLive)
}

/** Pixel size, in dp, of each particle size a party picks from. */
private fun Size.dp(): Float = when (this) {
    Size.Large -> 12f
    Size.Small -> 6f
    Size.Square -> 9f
}

/**
 * Draws the confetti of [parties] in [modifier]'s area: each party, from its emitter position
 * (fractions of the area), emits particles for its emitting time in its spread of angles and
 * speeds; they slow by the party's damping, fall, turn and, when the party says so, fade out over
 * their time to live, and are dropped once it is over. Ends when every party is spent.
 */
@Composable
fun ParticleList(modifier: Modifier, parties: List<Party>) {
    val rate = LocalDensity.current.density
    val sessions = remember(parties) { parties.map { PartySession(it, rate) } }
    val flakes = remember(parties) { sessions.map { ArrayList<Flake>() } }
    val frame = remember(parties) { mutableLongStateOf(0L) }
    val area = remember(parties) { floatArrayOf(0f, 0f) }
    LaunchedEffect(parties) {
        val emitted = IntArray(sessions.size)
        var last = withFrameMillis { it }
        var elapsed = 0L
        while (true) {
            val now = withFrameMillis { it }
            val dt = (now - last).coerceAtLeast(0L)
            last = now
            elapsed += dt
            var alive = false
            sessions.forEachIndexed { i, session ->
                val party = session.party
                val list = flakes[i]
                val config = session.emitter.config
                // Emits what its rate owes up to now, within the emitting time.
                val due = (minOf(elapsed, config.emittingTime) * config.amountPerMs).toInt()
                while (emitted[i] < due) {
                    emitted[i]++
                    val angle = Math.toRadians(party.angle + (Random.nextFloat() - 0.5) * party.spread)
                    val speed = (party.speed + Random.nextFloat() * (party.maxSpeed - party.speed)) * session.emitter.rate
                    list.add(
                        Flake(
                            party.position.x * area[0], party.position.y * area[1],
                            (cos(angle) * speed).toFloat(), (sin(angle) * speed).toFloat(),
                            party.size.random().dp() * session.emitter.rate, party.colors.random(),
                            party.shapes.random(), Random.nextFloat() * 360f, Random.nextFloat() * 10f - 5f,
                            party.damping, party.timeToLive, party.fadeOutEnabled,
                        )
                    )
                }
                val steps = dt / 16f
                for (f in list) {
                    f.vx *= Math.pow(f.damping.toDouble(), steps.toDouble()).toFloat()
                    f.vy = f.vy * Math.pow(f.damping.toDouble(), steps.toDouble()).toFloat() + 0.2f * session.emitter.rate * steps
                    f.x += f.vx * steps
                    f.y += f.vy * steps
                    f.rotation += f.spin * steps
                    f.state.life -= dt
                }
                list.removeAll { DeadParticleFilter(it.state) }
                session.particles.clear()
                list.forEach { f ->
                    val alpha = if (f.fadeOut) (255 * f.state.life / f.timeToLive).toInt().coerceIn(0, 255) else 255
                    session.particles.add(Particle(f.x, f.y, f.sizePx, f.sizePx, f.color, f.rotation, 1f, f.shape, alpha))
                }
                if (list.isNotEmpty() || emitted[i] < (config.emittingTime * config.amountPerMs).toInt()) alive = true
            }
            frame.longValue = now
            if (!alive) break
        }
    }
    Canvas(modifier) {
        area[0] = size.width
        area[1] = size.height
        frame.longValue
        for (session in sessions) {
            for (p in session.particles) {
                // Colours are RGB; the particle's alpha goes on top.
                val color = Color(p.color or (p.alpha shl 24))
                rotate(p.rotation, Offset(p.x, p.y)) {
                    if (p.shape == Shapes.Circle) {
                        drawCircle(color, p.width / 2, Offset(p.x, p.y))
                    } else {
                        drawRect(color, Offset(p.x - p.width / 2, p.y - p.height / 2), GeometrySize(p.width, p.height * p.scaleX))
                    }
                }
            }
        }
    }
}
