package app.map

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.usecase.FetchCurrentForecastUseCase
import app.domain.usecase.LocationRepositoryHolder2
import app.domain.usecase.LocationRepositoryUserB
import app.domain.usecase.LocationStateHolder
import app.domain.usecase.SaveLocationUseCase
import app.weather.map.Location
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MapViewModel(
    val fetchLastKnownLocation: LocationRepositoryUserB,
    val saveInitialLocationUseCase: LocationRepositoryHolder2,
    val getCurrentLocationUseCase: LocationStateHolder,
    val saveLocationUseCase: SaveLocationUseCase,
    val getMapConfigUseCase: FetchCurrentForecastUseCase
) : ViewModel() {
    /**
     * replay = 1 gives late collectors the latest location. DROP_OLDEST keeps a single slot, so
     * emit never suspends and a newer location replaces an unread one.
     */
    internal val locationEvents: MutableSharedFlow<LocationInfo> =
        MutableSharedFlow<LocationInfo>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    /**
     * Exposes the mutable flow, so outside code can emit locations too.
     */
    val locationFlow: MutableSharedFlow<LocationInfo>
        get() = locationEvents

    /**
     * Starts at Initial. StateFlow ignores a value equal to the current one.
     */
    internal val mapStateFlow = MutableStateFlow<MapUiState>(MapUiState.Initial)
    val mapState: StateFlow<MapUiState>
        get() = mapStateFlow

    init {
        // emit the last known location so the map starts there
        viewModelScope.launch {
            val lastLocation = fetchLastKnownLocation.repository.getLastKnownLocation()
            // Replay keeps this location, so collectors that subscribe after it still get it.
            locationEvents.emit(LocationInfo(lastLocation))
        }
    }

    /** Moves the map to the device's position once location access is granted. */
    fun onLocationPermissionGranted() {
        viewModelScope.launch { RefreshLocationSuspend(this@MapViewModel)() }
    }

    /** Reloads the stored map config into [mapState]. */
    fun refreshMapConfig() {
        viewModelScope.launch { RefreshMapConfigSuspend(this@MapViewModel)() }
    }

    /** Keeps the map's centre as the place the map starts at next time. */
    fun onAppStop(location: Location) {
        viewModelScope.launch { OnAppStopSuspend(this@MapViewModel, location)() }
    }
}
