/*
 * Turns a latitude and longitude into a "city, state" label from the first address the provider's
 * geocoder returns, or null when it finds none.
 */
package app.geocode

import app.weather.map.Location

class ReverseGeocodeCoroutine(
    private val provider: GeocoderDataProvider,
    private val latLon: Location,
) {
    suspend fun execute(): String? {
        // A geocoder exception is printed and treated as no result, so this returns null instead
        // of throwing.
        val result = runCatching {
            provider.geocoder.getFromLocation(latLon.latitude, latLon.longitude, 1)
        }.getOrElse {
            it.printStackTrace()
            emptyList()
        }

        if (result == null || result.isEmpty()) {
            return null
        }

        val address = result[0]
        // Missing fields read "Unknown", so a match with no adminArea gives "Springfield,
        // Unknown".
        val city = address.locality ?: "Unknown"
        val state = address.adminArea ?: "Unknown"

        return "$city, $state"
    }
}
