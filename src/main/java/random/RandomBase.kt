/*
 * Builds int and long draws, including uniform bounded ranges, on top of one abstract nextBits
 * source. Subclasses must supply nextBits; the other draws derive from it unless overridden. The
 * companion forwards every call to a platform-provided generator.
 */
package random

import platform.Platform
import java.io.Serializable

abstract class RandomBase {

    abstract fun nextBits(bitCount: Int): Int

    open fun nextInt(): Int = nextBits(32)

    open fun nextIntBelowLimit() = nextNonNegativeInt()
    open fun nextNonNegativeInt(): Int {
        // Rejection sampling keeps the result uniform in [0, 0x7fff_0000).
        var bits: Int
        var value: Int
        do {
            bits = nextInt().ushr(1)
            value = bits % 0x7fff_0000
        } while (bits - value + 0x7ffe_ffff < 0)
        return value
    }

    open fun nextLong(): Long = nextInt().toLong().shl(32).plus(nextInt().toLong())

    open fun nextLongInRange(from: Long, until: Long): Long {
        if (until <= from) {
            throw IllegalArgumentException(RangeErrors.emptyRange(from, until).toString())
        }
        val range = until - from
        // range is non-positive only when until - from overflowed, e.g. from Long.MIN_VALUE and
        // until 1.
        if (range > 0L) {
            val offset: Long
            // range and -range isolates the lowest set bit, which equals range only for a power of
            // two.
            if ((range and -range) == range) {
                // The range is a power of two: take exactly the needed number of random bits.
                val low = range.toInt()
                val high = range.ushr(32).toInt()
                offset = when {
                    // Range below 2^32: e.g. range 8 has 28 leading zeros, so 3 bits yield 0..7.
                    low != 0 -> nextBits(31 - low.countLeadingZeroBits()).toLong().and(0xffff_ffffL)
                    // Range exactly 2^32: all 32 bits of nextInt, read as unsigned.
                    high == 1 -> nextInt().toLong().and(0xffff_ffffL)
                    else -> nextBits(31 - high.countLeadingZeroBits()).toLong().shl(32) +
                        nextInt().toLong().and(0xffff_ffffL)
                }
            } else {
                // Rejection sampling keeps the remainder uniformly distributed.
                var bits: Long
                var remainder: Long
                do {
                    bits = nextLong().ushr(1)
                    remainder = bits % range
                } while (range - 1L + (bits - remainder) < 0L)
                offset = remainder
            }
            return from + offset
        }
        // The range does not fit into a Long: draw until a value falls inside it.
        var value: Long
        // Here the range covers more than half of all Long values, so each draw is accepted with
        // probability above one half.
        do {
            value = nextLong()
        } while (!(from <= value && value < until))
        return value
    }

    companion object DefaultRandom : RandomBase(), Serializable {
        internal val PLATFORM_SOURCE: RandomBase = Platform.implementations.mathRandom()

        override fun nextBits(bitCount: Int): Int = PLATFORM_SOURCE.nextBits(bitCount)
        override fun nextInt(): Int = PLATFORM_SOURCE.nextInt()
        override fun nextIntBelowLimit(): Int = PLATFORM_SOURCE.nextIntBelowLimit()
        override fun nextNonNegativeInt(): Int = PLATFORM_SOURCE.nextNonNegativeInt()
        override fun nextLong(): Long = PLATFORM_SOURCE.nextLong()
        override fun nextLongInRange(from: Long, until: Long): Long =
            PLATFORM_SOURCE.nextLongInRange(from, until)
    }
}
