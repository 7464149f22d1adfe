package forecast

import androidx.annotation.DrawableRes

/**
 * One row of the daily list, as display strings: [low] is the narrow grey column (the chance of
 * precipitation) and [high] the wide one ("hi°/lo°").
 */
data class DailyForecast(
    val day: String,
    @DrawableRes val iconRes: Int,
    val low: String,
    val high: String,
    val iconDescription: String
)
