/*
 * Keeps one forecast screen's state in a StateFlow and starts the load, save and
 * subscription-refresh work, handing each of them this view model. The state starts as loading
 * with no place, and the loaders replace it later. Loading and saving run on viewModelScope, so
 * their work stops when the view model is cleared.
 */
package forecast

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.usecase.ConditionIconResolver
import app.domain.usecase.FetchCurrentConditionUseCase
import app.domain.usecase.FetchDailyForecastUseCase
import app.domain.usecase.FetchHourlyForecastUseCase
import app.domain.usecase.FetchPreferencesUseCase
import app.domain.usecase.IsSavedLocationUseCase
import app.domain.usecase.LocationRepositoryHolder
import app.domain.usecase.SaveLocationUseCase
import app.domain.usecase.SubscriberChecker
import app.domain.usecase.SubscriptionAnalytics
import app.weather.map.Location
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Holds the forecast screen's state for one point. The loading, saving and refresh bodies live in
 * [ForecastInitLoader], [AddLocationCoroutine] and [SubscriptionRefreshCoroutine], which read the
 * use cases below.
 */
class ForecastViewModel(
    val analytics: SubscriptionAnalytics,
    val locationNames: LocationRepositoryHolder,
    val isSavedLocation: IsSavedLocationUseCase,
    val fetchCurrentCondition: FetchCurrentConditionUseCase,
    val fetchDailyForecast: FetchDailyForecastUseCase,
    val fetchHourlyForecast: FetchHourlyForecastUseCase,
    val fetchPreferences: FetchPreferencesUseCase,
    val subscriptions: SubscriberChecker,
    val conditionIconResolver: ConditionIconResolver,
    val saveLocation: SaveLocationUseCase,
) : ViewModel() {

    /** Starts as loading with no place yet, so the header shows the unnamed-location title. */
    val uiState: MutableStateFlow<ForecastState> = MutableStateFlow(ForecastState.LoadingState(null))
    /**
     * Read-only view of uiState for the UI to collect, always showing uiState's latest value.
     */
    val state: StateFlow<ForecastState> = uiState.asStateFlow()

    /** The point last asked for; a refresh on resume reloads it. */
    var location: Location? = null

    /**
     * Each call launches a separate coroutine and nothing here cancels an earlier load, so two
     * quick calls run side by side.
     */
    fun fetchForecastForLocation(location: Location) {
        viewModelScope.launch { ForecastInitLoader(this@ForecastViewModel, location).load() }
    }

    /**
     * Saving runs in viewModelScope like loading, so it stops if the view model is cleared.
     */
    fun addLocation(location: LocationEntry) {
        viewModelScope.launch { AddLocationCoroutine(this@ForecastViewModel, location).run() }
    }

    /**
     * Runs the refresh on the caller's thread, without the viewModelScope.launch the other two
     * methods use.
     */
    fun onResume() {
        SubscriptionRefreshCoroutine(this).run()
    }
}
