/*
 * Holds the saved-locations screen state and turns stored locations into display rows that pair
 * each location's current condition with its local time, formatted with the user's time format
 * preference. Construction starts a load that emits Empty or Success into uiState, and stateFlow
 * shares it from Loading. Deletion goes through the data access chain and then reloads.
 */
package app.locations.saved

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.usecase.FetchCurrentConditionUseCase
import app.domain.usecase.FetchPreferencesUseCase
import app.domain.usecase.SavedLocationsHolder
import app.domain.usecase.SettingsRepositoryHolder2
import app.ui.formatDegrees
import app.weather.map.Condition
import app.weather.map.Location
import app.weather.map.SavedLocation
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SavedLocationsViewModel(
    internal val fetchSavedLocations: SettingsRepositoryHolder2,
    private val fetchCurrentCondition: FetchCurrentConditionUseCase,
    internal val locationDeleter: SavedLocationsHolder,
    private val fetchPreferences: FetchPreferencesUseCase
) : ViewModel() {

    /**
     * Stays Loading until the first load emits; LoadLocationsCoroutine writes it.
     */
    internal val uiState = MutableStateFlow<SavedLocationsState>(SavedLocationsState.Loading)

    private var savedLocations: List<SavedLocation> = emptyList()
    /**
     * Shared eagerly in viewModelScope, so collectors get the current state immediately.
     */
    val stateFlow = uiState
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = uiState.value
        )

    // Conditions looked up by location id before fetching them
    private val conditionCache = mutableMapOf<Long?, Condition>()

    /**
     * Loads once on construction, so the first emission replaces Loading.
     */
    init {
        viewModelScope.launch { LoadLocationsCoroutine(this@SavedLocationsViewModel).invoke() }
    }

    /**
     * Keeps the list, then maps each location to a row; if any condition fetch returns null, the
     * whole result becomes an empty list, which the loader still emits as Success rather than
     * Empty.
     */
    internal suspend fun processLocations(locations: List<SavedLocation>): List<LocationUiData> {
        savedLocations = locations
        return locations.map { loc ->
            val currentCondition = conditionCache[loc.id] ?: fetchCurrentCondition(location = Location(
                latitude = loc.latitude,
                longitude = loc.longitude
            )) ?: return emptyList()

            // Get timezone from ISO time string
            val isoTimeString = currentCondition.time
            // The preference is fetched again for every location.
            val timeFormat = fetchPreferences.fetchPreferences().timeFormat.pattern
            // Keeps the last five characters, so a time ending "T10:00:00+0200" gives "+0200".
            val offset = isoTimeString.substring(startIndex = isoTimeString.length - 5)
            val formattedTime = if (offset.length < 5) {
                val parsedTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(isoTimeString)

                parsedTime?.let {
                    SimpleDateFormat(timeFormat, Locale.getDefault()).format(it)
                }  ?: ""
            } else {
                // Gives a zone id such as "GMT+0200"; TimeZone.getTimeZone falls back to GMT for
                // an id it cannot parse.
                val timeZone = TimeZone.getTimeZone("GMT$offset")
                val calendar: Calendar = Calendar.getInstance(timeZone)
                val timeFormat = SimpleDateFormat(timeFormat, Locale.getDefault()).apply {
                    this.timeZone = timeZone
                }

                // Formats the current moment in that zone, not the condition's timestamp, so the
                // row shows the location's present clock time.
                timeFormat.format(calendar.getTime())
            }

            // The saved location is kept on the row so deletion can reach its id.
            LocationUiData(
                name = loc.title,
                timeAtLocation = formattedTime,
                currentTemperature = currentCondition.temperature.formatDegrees(),
                apparentTemperature = currentCondition.apparentTemperature.formatDegrees(),
                savedLocation = loc
            )
        }
    }

    /**
     * Deletes the row's stored location, then reloads the list.
     */
    suspend fun deleteLocation(location: LocationUiData) = DeleteLocationCoroutine(this, location).invoke()
}
