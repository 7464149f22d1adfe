package app.weather.map

/**
 * Represents a saved location with a display title and geographic coordinates.
 */
data class SavedLocation(
    val id: Long?,
    val title: String,
    val latitude: Double,
    val longitude: Double
)
