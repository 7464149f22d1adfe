/*
 * Forwards the RandomBase draws to the java.util.Random returned by currentRandom(), which is
 * fetched again on each call.
 */
package random

import java.util.Random

abstract class AbstractRandom : RandomBase() {
    /**
     * Returns the [Random] instance that produces the values of this generator.
     */
    abstract fun currentRandom(): Random

    final override fun nextBits(bitCount: Int): Int {
        // Keeps the top bitCount bits; the -bitCount shr 31 mask is zero only when bitCount is 0,
        // so nextBits(0) returns 0.
        return (currentRandom().nextInt().ushr(32 - bitCount)).and(-bitCount shr 31)
    }

    final override fun nextInt(): Int {
        return currentRandom().nextInt()
    }

    final override fun nextIntBelowLimit(): Int {
        return currentRandom().nextInt(0x7fff_0000)
    }

    final override fun nextLong(): Long {
        return currentRandom().nextLong()
    }

}
