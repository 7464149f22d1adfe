package app.geocode

import android.content.Context
import android.location.Geocoder
import app.ui.ScopeProvider
import app.weather.map.LocationData
import java.util.Locale

class GeocoderDataProvider(
    context: Context,
    val dispatcher: ScopeProvider,
) {
    /**
     * The locale is read once here, so a later locale change does not affect this geocoder.
     */
    val geocoder = Geocoder(context, Locale.getDefault())

    /** The first place the geocoder finds for a ZIP code, or null. */
    suspend fun findByZip(zip: String): LocationData? = SearchByZipCoroutine(this, zip).execute()

    /** The first place the geocoder finds for a city in a US state, or null. */
    suspend fun findByCityAndState(city: String, state: String): LocationData? =
        SearchByCityCoroutine(this, city, state).execute()
}
