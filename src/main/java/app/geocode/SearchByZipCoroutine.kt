/*
 * Geocodes a ZIP code to the first match's "locality, admin area" label and coordinates. It
 * returns null if nothing matches or the lookup throws.
 */
package app.geocode

import app.weather.map.Location
import app.weather.map.LocationData

class SearchByZipCoroutine(
    private val provider: GeocoderDataProvider,
    private val zip: String,
) {
    suspend fun execute(): LocationData? {
        val result = runCatching {
            // The ZIP string is sent unchanged as a free-text query asking for one result.
            provider.geocoder.getFromLocationName(zip, 1)
        }.getOrElse {
            it.printStackTrace()
            emptyList()
        }

        if (result == null || result.isEmpty()) {
            return null
        }

        val address = result[0]
        val name = address.locality ?: "Unknown"
        val admin = address.adminArea ?: "Unknown"
        val loc = Location(address.latitude, address.longitude)

        return LocationData(
            city = "$name, $admin",
            location = loc,
        )
    }
}
