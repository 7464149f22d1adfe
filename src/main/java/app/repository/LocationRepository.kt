/*
 * Supplies locations and a place name: the device's last known GPS fix, a location stored in
 * shared preferences, and a reverse-geocoded city name. Both location methods return the map's own
 * Location type, which holds only latitude and longitude.
 */
package app.repository

import android.location.Location
import app.geocode.GeocoderDataProvider
import app.geocode.GpsDataProvider
import app.geocode.LocationResumeCallback
import app.geocode.ReverseGeocodeCoroutine
import app.prefs.InitialLocationQuery
import app.prefs.SharedPrefsDataProvider
import app.strings.StringsDataProvider
import app.weather.map.Location as MapLocation
import com.ixteren.R
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine

class LocationRepository(
    private val gpsDataProvider: GpsDataProvider,
    val geocoderDataProvider: GeocoderDataProvider,
    internal val prefsDataSource: SharedPrefsDataProvider,
    private val stringsDataProvider: StringsDataProvider
) {

    /**
     * Suspends until the last-location success listener, built around this continuation, resumes
     * it, or a failed task resumes it with the task's exception. The Location is then reduced to
     * its latitude and longitude.
     */
    suspend fun getCurrentLocation() = suspendCancellableCoroutine<Location> {
        gpsDataProvider.fusedLocationClient.lastLocation
            .addOnSuccessListener(GpsDataProvider.LastLocationListener(LocationResumeCallback(it)))
            .addOnFailureListener { e -> it.resumeWithException(e) }
    }.let {
        MapLocation(it.latitude, it.longitude)
    }

    suspend fun getLastKnownLocation(): MapLocation {
        // InitialLocationQuery is invoked as a function over the prefs provider, and only the
        // latitude and longitude of its result are kept.
        return InitialLocationQuery(prefsDataSource)().let {
            MapLocation(it.latitude, it.longitude)
        }
    }

    suspend fun cityName(location: MapLocation): String {
        // The reverse-geocode lookup runs on the geocoder provider's io() dispatcher; a null
        // result falls back to the localized default location string.
        return withContext(geocoderDataProvider.dispatcher.io()) { ReverseGeocodeCoroutine(geocoderDataProvider, location).execute() }
            ?: stringsDataProvider.context.getString(R.string.map_screen_default_location)
    }

}
