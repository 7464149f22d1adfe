package app.weather.map

/**
 * Core user preferences payload for application behavior and presentation settings.
 */
data class Preferences(
    val measurementSystem: MeasurementSystem,
    val autoSleep: Boolean,
    val timeFormat: TimeFormat
)
