/*
 * Fetches the current location from the repository and emits it as a GPS LocationInfo on the view
 * model's locationEvents.
 */
package app.map

class RefreshLocationSuspend(private val viewModel: MapViewModel) {
    suspend operator fun invoke() {
        val location = try {
            viewModel.getCurrentLocationUseCase.locationRepository.getCurrentLocation()
        } catch(e: Throwable) {
            e.printStackTrace()
            return
        }
        // Zoom 15.0 and isGpsLocation mark this as a device-location result.
        viewModel.locationEvents.emit(
            LocationInfo(
                location = location,
                zoom = 15.0,
                isGpsLocation = true
            )
        )
    }
}
