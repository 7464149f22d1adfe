/*
 * Checks the comparison helpers. Nulls sort before values, and a reversed natural order sorts
 * descending and gives back the same instance when reversed twice. Float min and max follow IEEE
 * rules, with 0.0 above -0.0 and NaN winning over any number.
 */
package comparisons

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ComparisonsTest {

    @Test
    fun nullsSortFirstAndOrdersReverse() {
        assertEquals(listOf(null, "a", "b"), listOf("b", null, "a").sortedWith { x, y -> compareNullable(x, y) })
        val natural = naturalOrder<Int>()
        assertEquals(listOf(3, 2, 1), listOf(2, 3, 1).sortedWith(natural.reversed()))
        assertSame(natural, natural.reversed().reversed())
    }

    @Test
    fun minAndMaxOfFloatsFollowIeeeRules() {
        // Raw bits are compared because 0.0f and -0.0f are equal under a plain float comparison.
        assertEquals(0.0f.toRawBits(), maxOfFloats(-0.0f, 0.0f).toRawBits())
        assertEquals((-0.0f).toRawBits(), minOfFloats(0.0f, -0.0f).toRawBits())
        assertTrue(maxOfFloats(1f, Float.NaN, 3f).isNaN())
        assertEquals(3f, maxOfFloats(1f, 3f, 2f), 0f)
        assertEquals("b", maxOfComparable("a", "b"))
    }
}
