/*
 * Static helpers cover building maps from pairs, replacing text spans, Opus header and packet
 * arithmetic, map boundary rules, overlay hit-testing, UTF-8 validation, main-thread posting and
 * strict-mode error reporting. Several form a compact hash table toolkit: newPowerOfTwoArray picks
 * the bucket table's element width, readEntry and writeEntry hide that width, hashKey and
 * smearHash produce the hash, and findEntry combines them to unlink an entry from a bucket chain.
 * validUtf8Index hands a sequence cut off by the limit to decodeTrailingUtf8. The class itself is
 * a Gson ObjectConstructor for insertion-ordered maps.
 */
package app.util.support

import android.graphics.Color
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned

import com.google.gson.internal.ObjectConstructor
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.weather.pangea.PangeaConfig
import com.weather.pangea.layer.choropleth.AdministrationLevel
import com.weather.pangea.layer.choropleth.BoundaryRule
import com.weather.pangea.layer.choropleth.BoundaryRuleBuilder
import com.weather.pangea.layer.choropleth.BoundaryStyle
import com.weather.pangea.layer.choropleth.BoundaryStyleBuilder
import com.weather.pangea.mapbox.renderer.overlay.OverlaySearchUnit
import com.weather.pangea.model.overlay.Overlay
import com.weather.pangea.model.overlay.StrokeStyleBuilder
import com.weather.pangea.util.measurements.Dp

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.Collections

public class CollectionUtils2 : ObjectConstructor<Any> {
    public companion object {
        @JvmField
        @Volatile
        var strictMode = false

        @kotlin.jvm.JvmStatic
        public fun pairsToMap(pairs: Array<Array<Any?>>): HashMap<String, Any?> {
            // Element 0 of each pair gives the key via toString and element 1 the value, and a
            // repeated key keeps the last value. A null key or a pair shorter than two ends the
            // whole loop, so later pairs are dropped too.
            val map = HashMap<String, Any?>()
            try {
                for (pair in pairs) {
                    map[pair[0]!!.toString()] = pair[1]
                }
            } catch (e: Exception) {
                // Entries read before the malformed pair are kept
            }
            return map
        }

        @JvmStatic
        fun typeMismatchMessage(value: Any): String =
            "ClassicTypeCheckerContext couldn't handle ${value::class} $value"

        @JvmStatic
        fun replaceSpan(spannableStringBuilder: SpannableStringBuilder, span: Any, spanStart: Int, spanEnd: Int) {
            for (spanToRemove in spannableStringBuilder.getSpans(spanStart, spanEnd, span.javaClass)) {
                // Only a span of the same class with exactly these bounds and the
                // EXCLUSIVE_EXCLUSIVE flag is removed, so repeated calls replace the span instead
                // of stacking it, while spans with other bounds or flags stay.
                if (spannableStringBuilder.getSpanStart(spanToRemove) == spanStart && spannableStringBuilder.getSpanEnd(spanToRemove) == spanEnd && spannableStringBuilder.getSpanFlags(spanToRemove) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
                    spannableStringBuilder.removeSpan(spanToRemove)
                }
            }
            spannableStringBuilder.setSpan(span, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        /** Builds the codec config: the header, the pre-skip in nanoseconds and the seek pre-roll. */
        @JvmStatic
        fun toCodecConfig(identificationHeader: ByteArray): ArrayList<ByteArray?> {
            val h1 = identificationHeader[10].toInt().and(0xff)
            val h2 = identificationHeader[11].toInt().and(0xff)
            // The pre-skip is a little-endian 16-bit sample count at bytes 10 and 11, so the
            // header needs at least 12 bytes. Example: bytes 0x38, 0x01 give 312 samples, and 312
            // × 1,000,000,000 / 48,000 = 6,500,000 ns; multiplying as Long before dividing avoids
            // Int overflow and keeps precision.
            val preSkip = h2.shl(8) or h1
            val preSkipInNs = preSkip.times(1000000000L).div(48000L)
            val codecConfigInfo: ArrayList<ByteArray?> = ArrayList(3)
            codecConfigInfo.add(identificationHeader)
            codecConfigInfo.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(preSkipInNs).array())
            // Both values are 8-byte longs in native byte order; 80,000,000 ns is a fixed 80 ms.
            codecConfigInfo.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000L).array())
            return codecConfigInfo
        }

        @JvmStatic
        fun checkArgument(expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun createBoundaryRules(config: PangeaConfig): List<BoundaryRule> {
            // One shared style, black at 20% opacity and 0.5 dp wide, serves three rules that
            // switch administration level by zoom: level 0 for 0–3.5, level 1 for 3.5–6 and level
            // 2 for 6–24, returned as an unmodifiable list.
            val boundaryStyle: BoundaryStyle = BoundaryStyleBuilder()
                .setStrokeStyle(
                    StrokeStyleBuilder()
                        .setColor(Color.BLACK)
                        .setOpacity(0.2f)
                        .setWidth(Dp.toPixel(0.5f, config.applicationContext))
                        .build()
                )
                .build()
            return Collections.unmodifiableList(
                Arrays.asList<BoundaryRule>(
                    BoundaryRuleBuilder()
                        .setBoundaryStyle(boundaryStyle)
                        .setAdministrationLevel(AdministrationLevel.LEVEL_0)
                        .modifyZoomRange(0.0, 3.5)
                        .build(),
                    BoundaryRuleBuilder()
                        .setBoundaryStyle(boundaryStyle)
                        .setAdministrationLevel(AdministrationLevel.LEVEL_1)
                        .modifyZoomRange(3.5, 6.0)
                        .build(),
                    BoundaryRuleBuilder()
                        .setBoundaryStyle(boundaryStyle)
                        .setAdministrationLevel(AdministrationLevel.LEVEL_2)
                        .modifyZoomRange(6.0, 24.0)
                        .build()
                )
            )
        }

        @JvmStatic
        fun newPowerOfTwoArray(tableSize: Int): Any {
            // Only powers of two from 2 to 2^30 pass, so 12 fails since its highest one bit is 8.
            // The narrowest type is chosen: up to 256 gives ByteArray, up to 65,536 ShortArray
            // (1,024 gives a ShortArray), larger sizes IntArray.
            require((tableSize >= 2 && tableSize <= (1 shl 30)) && (Integer.highestOneBit(tableSize) == tableSize)) {
                "must be power of 2 between 2^1 and 2^30: $tableSize"
            }
            if (tableSize <= (1 shl java.lang.Byte.SIZE)) {
                return ByteArray(tableSize)
            } else if (tableSize <= (1 shl java.lang.Short.SIZE)) {
                return ShortArray(tableSize)
            } else {
                return IntArray(tableSize)
            }
        }

        @JvmStatic
        fun findFirstOverlay(rect: RectF, mapboxMap: MapboxMap?, iterator: MutableIterator<OverlaySearchUnit?>): Overlay? {
            // With no map the iterator is left unread and null is returned.
            if (mapboxMap == null) {
                return null
            }
            while (iterator.hasNext()) {
                val unit = iterator.next()!!
                val renderedIds = unit.a(mapboxMap, rect)
                // Units are tried in iterator order, and the first overlay in unit.b whose id is
                // in the collection from unit.a wins, leaving later units unread; a null unit
                // throws at the !!.
                val overlay = if (renderedIds.isEmpty()) null else unit.b.firstOrNull { renderedIds.contains(it.id) }
                if (overlay != null) {
                    return overlay
                }
            }
            return null
        }

        @JvmStatic
        fun findOverlays(rect: RectF, mapboxMap: MapboxMap?, iterator: MutableIterator<OverlaySearchUnit?>): List<Overlay> {
            if (mapboxMap == null) {
                return Collections.emptyList<Overlay>()
            }
            // This list is mutable, unlike the empty list for a null map. Matches keep unit order
            // then list order, so an overlay found through two units appears twice.
            val result: MutableList<Overlay> = ArrayList()
            while (iterator.hasNext()) {
                val unit = iterator.next()!!
                val renderedIds = unit.a(mapboxMap, rect)
                if (renderedIds.isEmpty()) {
                    continue
                }
                for (overlay in unit.b) {
                    if (renderedIds.contains(overlay.id)) {
                        result.add(overlay)
                    }
                }
            }
            return result
        }

        /** Duration of an Opus packet in microseconds, from its TOC byte and frame count byte. */
        @JvmStatic
        fun opusPacketDuration(toc: Byte, packet: Byte): Long {
            val numberOfFramesCode = toc.toInt().and(0x03)
            // The low two TOC bits give the frame count: 0 means one frame, 1 or 2 mean two, and 3
            // takes the count from the low six bits of the second byte.
            val numberOfFrames = when (numberOfFramesCode) {
                0 -> 1
                1, 2 -> 2
                else -> packet.toInt().and(0x3f)
            }
            val configuration = toc.toInt().and(0xff).shr(3)
            // The top five TOC bits are the configuration, and sizes are in microseconds. Example:
            // TOC 0xFC gives configuration 31 and code 0, so one frame of 2500 shl 3 = 20,000 µs;
            // TOC 0x03 with second byte 0x05 gives five frames of 10,000, or 50,000 µs.
            val frameSize = when {
                configuration >= 16 -> 2500 shl (configuration and 0x03)
                configuration >= 12 -> 10000 shl (configuration and 0x01)
                (configuration and 0x03) == 3 -> 60000
                else -> 10000 shl (configuration and 0x03)
            }
            return numberOfFrames.times(frameSize.toLong())
        }

        @JvmStatic
        fun decodeTrailingUtf8(utf8: ByteArray, index: Int, limit: Int): Int {
            // index points just past the lead byte, and limit - index is the number of
            // continuation bytes present, 0 to 2. A lead above 0xF4 (signed -12) or a following
            // byte above 0xBF (signed -65) gives -1; otherwise the bytes are packed with shifts of
            // 0, 8 and 16 into the returned state.
            val byte1 = utf8[index - 1]
            return when (limit - index) {
                0 -> {
                    if (byte1 > -12) -1 else byte1.toInt()
                }
                1 -> {
                    val byte2 = utf8[index]
                    if (byte1 > -12 || byte2 > -65) -1 else byte1.toInt() xor (byte2.toInt() shl 8)
                }
                2 -> {
                    val byte2 = utf8[index]
                    val byte3 = utf8[index + 1]
                    if (byte1 > -12 || byte2 > -65 || byte3 > -65) -1 else (byte2.toInt() shl 8) xor byte1.toInt() xor (byte3.toInt() shl 16)
                }
                else -> {
                    throw AssertionError()
                }
            }
        }

        /**
         * Returns 0 when the range ends on a complete UTF-8 sequence, -1 when it is malformed,
         * or the state of the incomplete trailing sequence otherwise.
         */
        @JvmStatic
        fun validUtf8Index(utf8: ByteArray, startIndex: Int, limit: Int): Int {
            var index = startIndex
            // ASCII bytes are non-negative as signed bytes, so a leading ASCII run is skipped
            // quickly, and an all-ASCII range is complete.
            while (index < limit && utf8[index] >= 0) {
                index++
            }
            if (index >= limit) {
                return 0
            }
            while (index < limit) {
                var nextIndex = index + 1
                val byte1 = utf8[index]
                if (byte1 < 0) {
                    if (byte1 < -32) {
                        // A two-byte lead that is the last byte is returned itself as the state.
                        if (nextIndex >= limit) {
                            return byte1.toInt()
                        }
                        // Leads below 0xC2 (signed -62) are stray continuation bytes or over-long
                        // forms and fail, and the second byte must be at most 0xBF.
                        if (byte1 >= -62) {
                            index = nextIndex + 1
                            if (utf8[nextIndex] <= -65) {
                                continue
                            }
                        }
                        return -1
                    }
                    if (byte1 < -16) {
                        // Example: for 0x41, 0xE2, 0x82 with limit 3, the ASCII byte is skipped,
                        // nextIndex 2 equals limit - 1, and decodeTrailingUtf8 returns the state
                        // for 0xE2 and 0x82.
                        if (nextIndex >= limit - 1) {
                            return decodeTrailingUtf8(utf8, nextIndex, limit)
                        }
                        val thirdIndex = nextIndex + 1
                        val byte2 = utf8[nextIndex]
                        // After 0xE0 the second byte must be at least 0xA0, rejecting over-long
                        // forms; after 0xED it must be below 0xA0, rejecting surrogate code
                        // points.
                        if (byte2 <= -65 && (byte1 != (-32).toByte() || byte2 >= -96) && (byte1 != (-19).toByte() || byte2 < -96)) {
                            index = thirdIndex + 1
                            if (utf8[thirdIndex] <= -65) {
                                continue
                            }
                        }
                        return -1
                    }
                    if (nextIndex >= limit - 2) {
                        return decodeTrailingUtf8(utf8, nextIndex, limit)
                    }
                    val byte2 = utf8[nextIndex].toInt()
                    if (byte2 > -65) {
                        return -1
                    }
                    // One test folds the lead's low bits with the second byte to reject four-byte
                    // forms that are over-long or beyond U+10FFFF, leads above 0xF4 included.
                    if (((byte1.toInt() shl 28) + (byte2 + 112)) shr 30 != 0) {
                        return -1
                    }
                    if (utf8[nextIndex + 1] > -65) {
                        return -1
                    }
                    if (utf8[nextIndex + 2] > -65) {
                        return -1
                    }
                    nextIndex += 3
                }
                index = nextIndex
            }
            return 0
        }

        private const val C1 = -0x3361d2af

        private const val C2 = 0x1b873593

        @JvmStatic
        fun readEntry(pos: Int, table: Any): Int {
            return when (table) {
                is ByteArray -> table[pos].toInt().and(0xff)
                is ShortArray -> table[pos].toInt().and(0xffff)
                else -> (table as IntArray)[pos]
            }
        }

        @JvmStatic
        fun writeEntry(pos: Int, value: Int, table: Any) {
            when (table) {
                is ByteArray -> table[pos] = value.toByte()
                is ShortArray -> table[pos] = value.toShort()
                else -> (table as IntArray)[pos] = value
            }
        }

        @JvmStatic
        fun findEntry(key: Any?, value: Any?, mask: Int, keyTable: Any, next: IntArray, keys: Array<Any?>, values: Array<Any?>?): Int {
            // keyTable holds one 1-based entry index per bucket, 0 meaning empty; next[i] packs
            // the hash bits above mask with the 1-based index of the following entry below mask.
            // Example: mask 7 and hash 0x2B give bucket 3 and prefix 0x28.
            val hash = hashKey(key)
            val bucket = hash and mask
            val oldEntry = readEntry(bucket, keyTable)
            if (oldEntry == 0) {
                return -1 /* not found */
            }
            val hashPrefix = hash and mask.inv()
            var last = -1
            var entry = oldEntry
            while (true) {
                val index = entry - 1
                val oldNext = next[index]
                // Comparing the stored prefix first skips equals for entries whose hash differs
                // above the mask; a null values array matches on key alone.
                if ((oldNext and mask.inv()) == hashPrefix &&
                    com.google.common.base.Objects.equal(key, keys[index]) &&
                    (values == null || com.google.common.base.Objects.equal(value, values[index]))
                ) {
                    val newNext = oldNext and mask // remove the found entry
                    // A head entry is unlinked by rewriting the bucket slot; otherwise the
                    // predecessor keeps its own prefix and takes the found entry's successor. keys
                    // and values are left as they are, and the 0-based index is returned to the
                    // caller.
                    if (last == -1) {
                        writeEntry(bucket, newNext, keyTable)
                    } else {
                        next[last] = (newNext and mask) or (next[last] and mask.inv())
                    }
                    return index
                }
                val newEntry = oldNext and mask
                if (newEntry == 0) {
                    return -1 /* not found */
                }
                last = index
                entry = newEntry
            }
        }

        @JvmStatic
        fun runOnMainThread(runnable: Runnable) {
            // The runnable is posted even from the main thread, so it runs on a later loop pass,
            // never inline.
            Handler(Looper.getMainLooper()).postDelayed(runnable, 0)
        }

        @JvmStatic
        fun smearHash(h: Int): Int {
            // Multiplies by C1, rotates left by 15 and multiplies by C2 in wrapping 32-bit
            // arithmetic, so hashes differing only in high bits can still reach different buckets
            // once masked; a null key hashes as hashCode 0.
            return Integer.rotateLeft(h * C1, 15) * C2
        }

        @JvmStatic
        fun hashKey(key: Any?): Int {
            return smearHash(key?.hashCode() ?: 0)
        }

        @JvmStatic
        fun reportInDebug(e: Exception) {
            // With strictMode off the exception is ignored; with it on, it is rethrown as
            // ReadOnlyCollection carrying only its text.
            if (strictMode) throw ReadOnlyCollection(String.format("%s", e))
        }

        @JvmStatic
        fun reportInDebugWithMessage(errorDesc: String, e: Throwable) {
            if (strictMode) throw ReadOnlyCollection(String.format("%s - %s", errorDesc, e))
        }

        /** Converts the bits, read as an unsigned value, to a double. */
        @JvmStatic
        fun toUnitDouble(bits: Long): Double {
            // Shifting out the low 11 bits unsigned leaves a non-negative 53-bit value that
            // converts exactly; scaling by 2048 and adding the low bits keeps top-bit values
            // positive. Example: -1L becomes about 1.8446744073709552E19, not -1.0.
            return (bits ushr 11).toDouble() * 2048 + (bits and 0x7ffL)
        }
    }

    /**
     * Each call returns a new, empty LinkedHashMap, which keeps insertion order.
     */
    override fun construct(): Any = LinkedHashMap<Any?, Any?>()
}
