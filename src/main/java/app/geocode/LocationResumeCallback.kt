package app.geocode

import android.location.Location
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class LocationResumeCallback(
    private val continuation: CancellableContinuation<Location>,
) : (Location?) -> Unit {
    override operator fun invoke(localLocation: Location?) {
        // A null location is never passed on; it resumes the caller with an IllegalStateException instead.
        if (localLocation != null) {
            continuation.resume(localLocation, LogThrowable)
        } else {
            continuation.resumeWithException(IllegalStateException("GPS data not available"))
        }
    }
}
