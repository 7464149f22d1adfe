package app.geocode

import android.location.Location
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class LocationResumeCallback(
    private val continuation: CancellableContinuation<Location>,
) : (Location?) -> Unit {
    override operator fun invoke(location: Location?) {
        // A null location is never passed on; it resumes the caller with an IllegalStateException instead.
        if (location != null) {
            continuation.resume(location, LogThrowable)
        } else {
            continuation.resumeWithException(IllegalStateException("GPS data not available"))
        }
    }
}
