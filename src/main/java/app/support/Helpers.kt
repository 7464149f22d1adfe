/*
 * Collects small, unrelated helpers in a companion object, alongside a listener-event class. They
 * cover building and logging strings, a two-point vector path, a JSON object from two key-value
 * pairs, a composer remember-and-apply step, and mapping integer codes to results or stage names.
 * The companion holds no fields, so each helper depends only on its arguments.
 */
package app.support

import android.util.Log
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.Dp
import com.chartboost.sdk.impl.d7_2
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.util.ListenerSet
import com.ironsource.mediationsdk.logger.IronLog
import kotlin.jvm.internal.Intrinsics
import org.json.JSONObject

class Helpers(details: AnalyticsListener.EventTime, value: Long) : ListenerSet.Event<AnalyticsListener> {
    override fun invoke(listener: AnalyticsListener) {
        listener.javaClass
    }

    companion object {
        fun logVerbose(
            sb: StringBuilder,
            first: String,
            second: String,
            log: IronLog
        ) {
            // The caller's builder is appended to, not cleared. With sb holding "a", first "b" and
            // second "c", the log gets "abc", and later calls keep appending.
            sb.append(first)
            sb.append(second)
            log.verbose(sb.toString())
        }

        fun buildPath(
            startX: Float,
            startY: Float,
            endX: Float,
            endY: Float
        ): PathBuilder {
            return PathBuilder().apply {
                moveTo(startX, startY)
                // lineToRelative treats endX and endY as offsets from the start point: a start of
                // (1, 2) with end (2, 3) draws a line to (3, 5).
                lineToRelative(endX, endY)
            }
        }

        fun appendDp(
            dp: Float,
            sb: StringBuilder,
            suffix: String
        ) {
            // Dp's string form is appended before suffix, e.g. 16f gives "16.0.dp".
            sb.append(Dp(dp).toString())
            sb.append(suffix)
        }

        fun mapResult(value: Int): Int {
            // 1 maps to 1 and 2 maps to 0; every other input throws NullPointerException.
            return when (value) {
                1 -> 1
                2 -> 0
                else -> {
                    throw NullPointerException()
                }
            }
        }


        fun jsonOf(
            firstKey: String,
            firstValue: Int,
            secondKey: String,
            secondValue: Int
        ): JSONObject {
            return JSONObject().apply {
                // If both key names are equal, the second put overwrites the first, and only
                // secondValue remains.
                put(firstKey, firstValue)
                put(secondKey, secondValue)
            }
        }

        fun rememberAndApply(
            rememberedValue: Int,
            composer: Composer,
            applyValue: Int,
            block: Function2<Any?, Int, Unit>
        ) {
            composer.updateRememberedValue(rememberedValue)
            // The remembered value is stored first, then apply schedules block to run with
            // applyValue.
            composer.apply(applyValue, block)
        }

        fun concatThree(s1: String, s2: String, s3: String): StringBuilder {
            return StringBuilder(s1).append(s2).append(s3)
        }


        fun logError(
            value: String?,
            expression: String,
            prefix: String,
            e: Exception,
            tag: String
        ) {
            // A null value throws here, with expression named in the message, and nothing is
            // logged. Otherwise the prefix followed by the exception's string form is passed with
            // the tag to d7_2.b.
            Intrinsics.checkNotNullExpressionValue(value, expression)
            d7_2.b(tag, StringBuilder(prefix).append(e).toString())
        }

        fun logWarning(
            prefix: String,
            value: Int,
            tag: String
        ) {
            // For example, prefix "count=" with value 3 logs "count=3" as a warning under the tag.
            Log.w(tag, StringBuilder(prefix).append(value).toString())
        }

        fun stateName(state: Int): String {
            // Codes 1 to 6 map to the names below. Any other code, including 0, returns the text
            // "null", not a null reference.
            return when (state) {
                1 -> "INITIALIZE"
                2 -> "RESOURCE_CACHE"
                3 -> "DATA_CACHE"
                4 -> "SOURCE"
                5 -> "ENCODE"
                6 -> "FINISHED"
                else -> "null"
            }
        }
    }

}
