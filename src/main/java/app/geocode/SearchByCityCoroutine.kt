/*
 * Geocodes a "city, state" query to the first match's label and coordinates. It returns null if
 * nothing matches or the lookup throws.
 */
package app.geocode

import app.weather.map.Location
import app.weather.map.LocationData

class SearchByCityCoroutine(
    private val provider: GeocoderDataProvider,
    private val city: String,
    private val state: String,
) {
    suspend fun execute(): LocationData? {
        val result = runCatching {
            // For example, "Austin" and "TX" become the query "Austin, TX".
            provider.geocoder.getFromLocationName("$city, $state", 1)
        }.getOrElse {
            it.printStackTrace()
            emptyList()
        }

        if (result == null || result.isEmpty()) {
            return null
        }

        val address = result[0]
        // The label uses the match's own fields, with "Unknown" for absent ones.
        val name = address.locality ?: "Unknown"
        val admin = address.adminArea ?: "Unknown"
        val loc = Location(address.latitude, address.longitude)

        return LocationData(
            city = "$name, $admin",
            location = loc,
        )
    }
}
