/*
 * Checks RandomBase's range and rejection arithmetic by feeding scripted ints through its two draw
 * hooks, so each expected result can be worked out by hand. The default and thread generators are
 * checked only for staying in range.
 */
package random

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class RandomBaseTest {

    /** Hands out the given Ints in turn, so each branch's arithmetic can be checked exactly. */
    private class Scripted(vararg ints: Int) : RandomBase() {
        private val queue = ArrayDeque(ints.toList())
        /**
         * Returns the top bitCount bits of the next scripted int; running out of scripted ints
         * throws, so any extra draw fails the test.
         */
        override fun nextBits(bitCount: Int): Int = queue.removeFirst().ushr(32 - bitCount)
        override fun nextInt(): Int = queue.removeFirst()
    }

    @Test
    fun rangeBranchesStayInsideTheRange() {
        // A power-of-two range takes just the top bits: 3 bits of 0xA0000000 are 5.
        assertEquals(105L, Scripted(0xA000_0000.toInt()).nextLongInRange(100, 108))
        // Otherwise 63 bits are drawn and reduced modulo the range.
        assertEquals(10L + 0x7fff_ffff_7fff_ffffL % 7, Scripted(-1, -1).nextLongInRange(10, 17))
        // A range too wide for a Long draws until a value falls inside it.
        assertEquals(5L, Scripted(0, 5).nextLongInRange(Long.MIN_VALUE, Long.MAX_VALUE))
        val e = assertThrows(IllegalArgumentException::class.java) { Scripted().nextLongInRange(3, 3) }
        // The range is half-open, as the message's "[3, 3)" shows, so equal bounds leave it empty.
        assertEquals("Random range is empty: [3, 3).", e.message)
    }

    @Test
    fun nonNegativeIntRejectsTheLastPartialBlock() {
        // 0x7fff0005 lies past the last whole block of 0x7fff0000 and is drawn again.
        assertEquals(42, Scripted(0x7fff_0005 shl 1, 42 shl 1).nextNonNegativeInt())
    }

    @Test
    fun defaultAndThreadGeneratorsDrawInRange() {
        repeat(100) {
            // The range is half-open here too: -5 can come back, but 5 cannot.
            assertTrue(RandomBase.DefaultRandom.nextLongInRange(-5, 5) in -5L until 5L)
            assertTrue(ThreadRandom().nextIntBelowLimit() in 0 until 0x7fff_0000)
        }
        // Asking for zero bits gives 0.
        assertEquals(0, ThreadRandom().nextBits(0))
    }
}
