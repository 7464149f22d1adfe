/*
 * Tests static helpers on CollectionUtils2: Opus packet durations and codec-config parsing, UTF-8
 * boundary checks, compact hash tables, pair-to-map conversion, an unsigned-to-double helper, and
 * debug error reporting whose strict mode throws.
 */
package app.util.support

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import java.nio.ByteBuffer
import java.nio.ByteOrder

class CollectionUtils2Test {

    @Test
    fun opusDurationsAndCodecConfig() {
        // Config 31, code 0: one 20 ms frame; config 0, code 3 with 5 frames: 5 x 10 ms.
        assertEquals(20000L, CollectionUtils2.opusPacketDuration(0xFC.toByte(), 0))
        assertEquals(50000L, CollectionUtils2.opusPacketDuration(0x03, 5))
        assertEquals(120000L, CollectionUtils2.opusPacketDuration(0x19, 0))
        val header = ByteArray(19).also { it[10] = 0x38; it[11] = 0x01 }
        val config = CollectionUtils2.toCodecConfig(header)
        assertEquals(3, config.size)
        // Each config entry after the first is read as a long in native byte order.
        assertEquals(6_500_000L, ByteBuffer.wrap(config[1]!!).order(ByteOrder.nativeOrder()).long)
        assertEquals(80_000_000L, ByteBuffer.wrap(config[2]!!).order(ByteOrder.nativeOrder()).long)
    }

    @Test
    fun utf8EndsCompleteMalformedOrPartial() {
        val euro = "a€".toByteArray()
        assertEquals(0, CollectionUtils2.validUtf8Index(euro, 0, euro.size))
        // This two-byte form of a code point that fits in one byte is malformed.
        assertEquals(-1, CollectionUtils2.validUtf8Index(byteArrayOf(0xC0.toByte(), 0x80.toByte()), 0, 2))
        // The first two bytes of the euro sign: an incomplete three-byte sequence.
        assertEquals(0xE2.toByte().toInt() xor (0x82.toByte().toInt() shl 8), CollectionUtils2.validUtf8Index(euro, 0, 3))
    }

    @Test
    fun compactHashTablesPickTheNarrowestArrayAndUnlinkEntries() {
        // The element type widens with table size: 256 fits bytes, 512 needs shorts, and 2^17
        // needs ints. A size that is not a power of two throws.
        assertTrue(CollectionUtils2.newPowerOfTwoArray(256) is ByteArray)
        assertTrue(CollectionUtils2.newPowerOfTwoArray(512) is ShortArray)
        assertTrue(CollectionUtils2.newPowerOfTwoArray(1 shl 17) is IntArray)
        assertThrows(IllegalArgumentException::class.java) { CollectionUtils2.newPowerOfTwoArray(12) }

        val mask = 7
        val table = CollectionUtils2.newPowerOfTwoArray(8)
        val keys = arrayOf<Any?>("x", "y")
        val next = IntArray(2)
        for ((i, key) in keys.withIndex()) {
            val hash = CollectionUtils2.hashKey(key)
            // Each next slot keeps the hash bits above the mask and the bucket's previous head,
            // chaining keys that collide.
            next[i] = (hash and mask.inv()) or CollectionUtils2.readEntry(hash and mask, table)
            // Entries are stored as index plus one, leaving zero for an empty bucket of the fresh
            // array.
            CollectionUtils2.writeEntry(hash and mask, i + 1, table)
        }
        // findEntry returns the key's index and unlinks it, so looking up y again finds nothing.
        assertEquals(1, CollectionUtils2.findEntry("y", null, mask, table, next, keys, null))
        assertEquals(-1, CollectionUtils2.findEntry("y", null, mask, table, next, keys, null))
        assertEquals(0, CollectionUtils2.findEntry("x", null, mask, table, next, keys, null))
    }

    @Test
    fun pairsStopAtTheFirstMalformedOneAndStrictModeThrows() {
        val map = CollectionUtils2.pairsToMap(arrayOf(arrayOf<Any?>("a", 1), arrayOf<Any?>(2, "b"), arrayOf<Any?>("c"), arrayOf<Any?>("d", 4)))
        // Keys become strings, and the one-element pair ends the scan, so the pair with d is never
        // read.
        assertEquals(mapOf("a" to 1, "2" to "b"), map)
        // -1 read as unsigned is 2^64 - 1, which rounds to 2^64 as a double.
        assertEquals(1.8446744073709552E19, CollectionUtils2.toUnitDouble(-1L), 0.0)
        assertTrue(CollectionUtils2().construct() is LinkedHashMap<*, *>)

        CollectionUtils2.reportInDebug(IllegalStateException("quiet"))
        // strictMode is static, so the finally block resets it for other tests.
        CollectionUtils2.strictMode = true
        try {
            val error = assertThrows(ReadOnlyCollection::class.java) {
                CollectionUtils2.reportInDebugWithMessage("while saving", IllegalStateException("boom"))
            }
            // The message is the context text, a dash, and the exception's toString.
            assertEquals("while saving - java.lang.IllegalStateException: boom", error.message)
        } finally {
            CollectionUtils2.strictMode = false
        }
    }
}
