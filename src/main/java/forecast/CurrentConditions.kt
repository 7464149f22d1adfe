package forecast

import androidx.annotation.DrawableRes

/**
 * Display strings for the current-conditions header, with today's [high] and [low].
 */
data class CurrentConditions(
    val summary: String,
    @DrawableRes val iconRes: Int,
    val temperature: String,
    val high: String,
    val low: String
)
