package app.geocode

import android.location.Location
import zi.k_2

@Suppress("ClassName")
class LocationResumeCallback(
    private val continuation: k_2<Location>,
) : (Location?) -> Unit {
    override operator fun invoke(localLocation: Location?) {
        // A null location is never passed on; it goes to e as an IllegalStateException instead.
        if (localLocation != null) {
            continuation.c(localLocation, LogThrowable)
        } else {
            continuation.e(IllegalStateException("GPS data not available"))
        }
    }
}
