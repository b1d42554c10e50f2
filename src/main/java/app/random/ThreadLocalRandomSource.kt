/*
 * Supplies random numbers from the calling thread's ThreadLocalRandom, so each thread uses its own
 * generator.
 */
package app.random

import randombase.BaseRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : BaseRandom() {
    /**
     * until is exclusive, and from not below until throws IllegalArgumentException.
     */
    override fun nextIntInRange(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)
    override fun nextLongInRange(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)
    override val random: Random get() = ThreadLocalRandom.current()
}
