/*
 * Saves a searched location, then emits it as LocationInfo on locationEvents; a throwing save
 * skips the emit.
 */
package app.map

import app.weather.map.LocationData

class OnLocationSearchedSuspend(
    private val viewModel: MapViewModel,
    private val location: LocationData) {
    suspend operator fun invoke() {
        viewModel.saveLocationUseCase(location)
        viewModel.locationEvents.emit(LocationInfo(location.location))
    }
}
