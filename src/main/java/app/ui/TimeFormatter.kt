package app.ui

import app.weather.map.TimeFormat
import java.text.SimpleDateFormat
import java.util.Locale

fun String.formatTime(format: TimeFormat): String {
    // Input must be 24-hour "HH:mm", e.g. "14:30"; anything else throws ParseException.
    val ts = SimpleDateFormat("HH:mm", Locale.getDefault()).parse(this)!!
    return SimpleDateFormat(format.pattern, Locale.getDefault()).format(ts)
}

/** The same helper in the call form `TimeFormatter.formatTime(time, format)`. */
object TimeFormatter {
    fun formatTime(time: String, format: TimeFormat) = time.formatTime(format)
}
