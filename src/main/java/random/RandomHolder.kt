/*
 * Returns a java.util.Random by casting whatever holder.get() gives back.
 */
package random

import java.util.Random

class RandomHolder: BlurCanvasLambda(0) {
    val holder = AdState(0)
    override fun getRandom(): Random {
        return holder.get() as Random
    }
}
