/*
 * Gives callers a fused location client made from the given context. Its nested listener turns the
 * client's success callback into a plain lambda that receives the fix or null.
 */
package app.geocode

import android.content.Context
import android.location.Location
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnSuccessListener

/**
 * The device's position, from the fused location provider.
 */
class GpsDataProvider(context: Context) {
    /**
     * Created once per provider, from the context passed at construction.
     */
    val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)

    /**
     * Hands the last known fix (null when the device has none) to [callback].
     */
    class LastLocationListener(private val callback: (Location?) -> Unit) : OnSuccessListener<Location?> {
        // A null location is passed on unchanged, so the callback must handle the no-fix case.
        override fun onSuccess(location: Location?) = callback(location)
    }
}
