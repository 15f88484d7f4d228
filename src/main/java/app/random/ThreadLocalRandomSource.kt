package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

import kotlin.random.AbstractPlatformRandom

/**
 * Backs Kotlin's Random with java.util.concurrent.ThreadLocalRandom. It fetches the current
 * thread's generator on every call instead of holding one, so a single instance can be used from
 * several threads. The ranged methods forward to ThreadLocalRandom's own bounded versions.
 */
internal class ThreadLocalRandomSource : AbstractPlatformRandom() {
    override val impl: Random
        get() {
            return ThreadLocalRandom.current();
        }

    /**
     * from is inclusive and until is exclusive. ThreadLocalRandom throws IllegalArgumentException
     * when from is not less than until.
     */
    override fun nextInt(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until);
    }

    /**
     * until must be positive, or ThreadLocalRandom throws IllegalArgumentException. The result
     * lies in 0 until until.
     */
    override fun nextLong(until: Long): Long {
        return ThreadLocalRandom.current().nextLong(until);
    }

    override fun nextLong(from: Long, until: Long): Long {
        return ThreadLocalRandom.current().nextLong(from, until);
    }

    override fun nextDouble(until: Double): Double {
        return ThreadLocalRandom.current().nextDouble(until);
    }
}
