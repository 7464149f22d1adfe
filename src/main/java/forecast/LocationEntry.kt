package forecast

import app.weather.map.Location

/**
 * The shown place: its name from reverse geocoding, its point, and whether it is already among
 * the saved locations (which hides the "+" button).
 */
data class LocationEntry(
    val city: String,
    val location: Location,
    val isSaved: Boolean
)
