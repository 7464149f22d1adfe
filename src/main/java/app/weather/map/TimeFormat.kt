/*
 * Chooses between a 12-hour and a 24-hour clock when times are formatted.
 */
package app.weather.map

/**
 * Clock style for shown times; [pattern] is its SimpleDateFormat pattern.
 */
enum class TimeFormat(val pattern: String) {
    /**
     * 14:30 shows as 02:30 PM here and as 14:30 with the pattern below.
     */
    F_12_HOURS("hh:mm a"),
    F_24_HOURS("HH:mm"),
}
