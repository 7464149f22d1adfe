package forecast

import androidx.annotation.DrawableRes

/**
 * One row of the daily list, as display strings: [precipitation] is the narrow grey column (the
 * chance of precipitation) and [temperatureRange] the wide one ("hi°/lo°").
 */
data class DailyForecast(
    val day: String,
    @DrawableRes val iconRes: Int,
    val precipitation: String,
    val temperatureRange: String,
    val iconDescription: String
)
