/*
 * Replaces Geocoder's two lookups when a test names this class as a Robolectric shadow, answering
 * from a fixed list of four places. A name search matches by ZIP or by city together with state. A
 * point search matches any place within half a degree on both axes. Both searches return at most
 * maxResults addresses, built fresh on each call.
 */
package host

import android.location.Address
import android.location.Geocoder
import java.util.Locale
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The device's geocoder backend, which Robolectric lacks (its own shadow answers no name search):
 * a few US places, found by ZIP code or by "city, state" (the state's code or name), and back from
 * a point within half a degree of one of them.
 */
@Implements(Geocoder::class)
class PlaceTableGeocoder {
    /**
     * address() copies the ZIP, city, full state name and coordinates into a US-locale Address;
     * the state code is used only for matching.
     */
    private class Place(val zip: String, val city: String, val state: String, val code: String, val lat: Double, val lon: Double) {
        fun address() = Address(Locale.US).also {
            it.postalCode = zip; it.locality = city; it.adminArea = state; it.latitude = lat; it.longitude = lon
        }
    }

    private val places = listOf(
        Place("90012", "Los Angeles", "California", "CA", 34.05, -118.24),
        Place("78701", "Austin", "Texas", "TX", 30.27, -97.74),
        Place("99501", "Anchorage", "Alaska", "AK", 61.22, -149.9),
        Place("10001", "New York", "New York", "NY", 40.75, -73.99),
    )

    @Implementation
    fun getFromLocationName(name: String, maxResults: Int): List<Address> {
        // Without a comma the state part is null, and equals(null, true) is false, so a city name
        // alone never matches; "austin, tx" gives city "austin" and state "tx".
        val (city, state) = name.split(",").map { it.trim() }.let { it[0] to it.getOrNull(1) }
        return places.filter {
            // && binds tighter than ||, so a ZIP match stands on its own: "78701" finds Austin,
            // and "Austin, Texas" or "austin, TX" also find it by city and state, ignoring case.
            it.zip == name.trim() || it.city.equals(city, true) && (it.code.equals(state, true) || it.state.equals(state, true))
        }.take(maxResults).map { it.address() }
    }

    /**
     * A square box rather than a distance: 40.71, -74.0 finds New York because it is 0.04 and 0.01
     * degrees off, while a point half a degree or more off on either axis finds nothing.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        places.filter { Math.abs(it.lat - latitude) < 0.5 && Math.abs(it.lon - longitude) < 0.5 }
            .take(maxResults).map { it.address() }
}
