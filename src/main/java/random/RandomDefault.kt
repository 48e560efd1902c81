package random

import java.io.Serializable
import kotlin.random.Random

/**
 * Each generator call goes to defaultImpl.
 */
object RandomDefault: Random(), Serializable {

    // Replaces this instance with RandomSerialForm when serialized.
    private fun writeReplace(): Any {
        return RandomSerialForm
    }

    override fun nextBits(bitCount: Int): Int {
        return defaultImpl.nextBits(bitCount)
    }

    override fun nextInt(origin: Int, bound: Int): Int {
        return defaultImpl.nextInt(origin, bound)
    }

    override fun nextInt(): Int {
        return defaultImpl.nextInt()
    }

    // The origin is ignored; values always start at 0.
    override fun nextLong(origin: Long, bound: Long): Long {
        return defaultImpl.nextLong(0,bound)
    }

    override fun nextInt(bound: Int): Int {
        return defaultImpl.nextInt(bound)
    }

    override fun nextLong(): Long {
        return defaultImpl.nextLong()
    }

    // Always fails.
    override fun nextLong(bound: Long): Long {
        throw NullPointerException()
    }


}

// The generator every call goes to.
private val defaultImpl: Random = Random.Default

// Stands in for a RandomDefault when serialized; reading it back gives RandomDefault again.
private object RandomSerialForm : Serializable {
    private fun readResolve(): Any = RandomDefault
}
