/*
 * Runs the location search screen's state machine: `onSearchClicked` checks which fields of a
 * `SearchQuery` are filled and picks the lookup to run. A non-empty zip searches by zip; otherwise
 * city and state together search by both. The geocoder call runs on its IO dispatcher, and the
 * result becomes `LocationFound` or `NotFound`. `onDialogDismissedAction` returns the state to
 * `Idle`.
 */
package locations.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.usecase.SearchByCityAndState
import app.domain.usecase.SearchLocationByZip
import app.weather.map.LocationData
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class SearchLocationViewModel(
    private val searchLocationByZip: SearchLocationByZip,
    private val searchByCityAndState: SearchByCityAndState,
) : ViewModel() {

    /**
     * Single writable state; every write below runs inside a `viewModelScope` coroutine.
     */
    private val mutableState = MutableStateFlow<SearchState>(SearchState.Idle)

    /**
     * `Eagerly` starts sharing at once, and the seed is the current value (`Idle`), so readers
     * never see a gap.
     */
    val uiState: StateFlow<SearchState> =
        mutableState.stateIn(viewModelScope, SharingStarted.Eagerly, mutableState.value)

    /**
     * Each call launches its own coroutine and returns its `Job`; earlier searches are not
     * cancelled.
     */
    fun onSearchClicked(searchQuery: SearchQuery) = viewModelScope.launch {
        val (zipCode, city, state) = searchQuery

        // if zip is not provided and city and state are not provided, return....
        if (zipCode.isNullOrEmpty() && city.isNullOrEmpty() && state.isNullOrEmpty()) {
            // Example: all three fields null or "" ends here as `Empty` without any lookup.
            mutableState.value = SearchState.Empty
            return@launch
        }
        // some input is present; the search starts
        mutableState.value = SearchState.Invalid

        // A non-empty zip wins and city/state are ignored, e.g. ("12345", "Austin", null) calls
        // `findByZip("12345")`.
        if (zipCode.isNullOrEmpty()) {
            // zip is empty. Which means city and state must be available
            if (city.isNullOrEmpty() || state.isNullOrEmpty()) {
                // Example: (null, "Austin", "") has no usable pair, so no lookup runs.
                mutableState.value = SearchState.Empty
            } else {
                // `withContext` returns the lookup result to the launching coroutine, so the state
                // write happens back on that coroutine's context.
                withContext(searchByCityAndState.locationRepository.geocoderDataProvider.dispatcher.io()) {
                    searchByCityAndState.locationRepository.geocoderDataProvider.findByCityAndState(
                        city,
                        state
                    )
                }.applyLocationResult()
            }
        } else {
            withContext(searchLocationByZip.locationRepository.geocoderDataProvider.dispatcher.io()) {
                searchLocationByZip.locationRepository.geocoderDataProvider.findByZip(
                    zipCode
                )
            }.applyLocationResult()
        }
    }

    /**
     * Resets to `Idle` whatever the current state.
     */
    fun onDialogDismissedAction() {
        viewModelScope.launch {
            mutableState.value = SearchState.Idle
        }
    }

    /**
     * A null result means `NotFound`; any value is wrapped in `LocationFound`.
     */
    private fun LocationData?.applyLocationResult() {
        if (this != null) {
            mutableState.value = SearchState.LocationFound(this)
        } else {
            mutableState.value = SearchState.NotFound
        }
    }
}
