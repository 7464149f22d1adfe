package forecast

/**
 * Today's sunrise and sunset, already formatted in the chosen clock style.
 */
data class SunriseSunset(
    val sunrise: String,
    val sunset: String
)
