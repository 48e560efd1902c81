/*
 * Runs one of three background jobs on its own thread. Each constructor fixes kind and target, and
 * run casts target back to the matching type. NetworkHub registers one of these as its JVM
 * shutdown hook.
 */
package player.thread

import app.util.NetworkHub
import decoder.BehaviorType
import java.util.concurrent.ExecutorService

// kind picks the job: 0 drains a decoder, 1 runs a function, 2 shuts down a NetworkHub's executor.
class TaskThread : Thread {
    val kind: Int
    val target: Any


    /**
     * Only the decoder thread gets a fixed name.
     */
    constructor(decoder: BehaviorType) : super("ExoPlayer:SimpleDecoder") {
        kind = 0
        target = decoder
    }

    constructor(function0: () -> Unit) : super() {
        kind = 1
        target = function0
    }

    constructor(networkHub: NetworkHub) : super() {
        kind = 2
        target = networkHub
    }

    override fun run() {
        val target = this.target
        val kind = kind
        if (kind == 1) {
            (target as Function0<*>)()
        } else {
            // Every kind other than 1 and 2 is treated as a decoder. drain() is called until it
            // returns false. An interrupt is rethrown as IllegalStateException, which ends the
            // thread.
            if (kind != 2) {
                target as BehaviorType
                while (true) {
                    try { if (!target.drain()) break } catch (e: InterruptedException) {
                        throw IllegalStateException(e)
                    }
                }
            } else {
                try {
                    target as NetworkHub
                    // The flag is set before stopping the pool so that postAsync stops submitting.
                    // shutdown() lets tasks already queued finish.
                    target.shutdown = true
                    (target.state as ExecutorService).shutdown()
                } catch (th: RuntimeException) {
                }
            }
        }
    }
}
