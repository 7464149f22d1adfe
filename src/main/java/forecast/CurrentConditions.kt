package forecast

import androidx.annotation.DrawableRes

/**
 * Display strings for the current-conditions header; [subtitle] holds today's high and [footer]
 * today's low.
 */
data class CurrentConditions(
    val summary: String,
    @DrawableRes val iconRes: Int,
    val temperature: String,
    val subtitle: String,
    val footer: String
)
