/*
 * Callback for a searched location: it runs OnLocationSearchedSuspend in the view model's scope,
 * so the work belongs to the view model, not the fragment's view.
 */
package app.map

import androidx.lifecycle.viewModelScope
import app.weather.map.LocationData
import kotlinx.coroutines.launch

class LocationDataHandler(private val mapFragment: MapFragment) : Function1<LocationData, Unit> {
  override fun invoke(locationData: LocationData) {
    val viewModel = mapFragment.viewModel
    viewModel.viewModelScope.launch { OnLocationSearchedSuspend(viewModel, locationData)() }
  }

}
