/*
 * Maps a weather condition icon URI to a bundled drawable, choosing a night variant when asked,
 * and falls back to a default drawable on any miss or error.
 */
package app.domain.usecase

import android.content.Context
import android.net.Uri

import androidx.annotation.DrawableRes

import app.R
import app.weather.map.DayNight

class ConditionIconResolver(
    private val context: Context
) {
    @DrawableRes
    fun conditionIcon(originalIcon: String, dayOrNight: DayNight): Int {
        return runCatching {
            // For example, "icons/partly-cloudy.png" at night gives
            // "condition_partly_cloudy_night"; if getIdentifier returns 0, the default drawable is
            // used instead.
            Uri.parse(originalIcon)?.lastPathSegment?.split(".")?.get(0)?.let { uriName ->
                context.resources.getIdentifier(
                    "condition_${uriName.replace("-", "_")}${if (dayOrNight == DayNight.NIGHT) "_night" else ""}",
                    "drawable", context.packageName
                ).takeIf { it != 0 }
            } ?: R.drawable.condition_default
        }.getOrElse {
            // Any exception thrown while parsing or looking up the icon also lands on the default
            // drawable.
            R.drawable.condition_default
        }
    }
}
