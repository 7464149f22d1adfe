package forecast

import androidx.annotation.DrawableRes

/**
 * One column of the hourly row, as display strings.
 */
data class HourlyForecast(
    @DrawableRes val iconRes: Int,
    val time: String,
    val precipitation: String,
    val temperature: String,
    val summary: String
)
