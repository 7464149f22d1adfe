/*
 * Two states; NIGHT is the one that selects an icon's night variant.
 */
package app.weather.map

/**
 * Whether an hourly forecast falls in daylight; night picks the night variant of a condition icon.
 */
enum class DayNight {
    DAY,
    NIGHT,
}
