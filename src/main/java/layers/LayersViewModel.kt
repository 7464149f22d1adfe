/*
 * Backs a map layers screen by loading the stored map configuration and exposing it, with the
 * subscriber flag, as UI state. The layer, transparency, map type and overlay handlers each launch
 * on viewModelScope, read the config afresh, build a modified copy and pass it to persistConfig.
 * persistConfig writes it through the data provider, calls onDismiss and publishes a new Success
 * state. The state stays Idle until the init coroutine's first fetch completes.
 */
package layers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.usecase.DailyForecastHolder
import app.domain.usecase.FetchCurrentForecastUseCase
import app.domain.usecase.SubscriberChecker
import app.weather.map.EnumValue
import app.weather.map.MapConfig
import app.weather.map.MapProjection
import app.weather.map.MapType
import com.ixteren.data.provider.prefs.MapConfigData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LayersViewModel(
    internal val fetchMapConfig: FetchCurrentForecastUseCase,
    private val saveMapConfig: DailyForecastHolder,
    internal val isSubscriber: SubscriberChecker,
) : ViewModel() {
    internal val mutableState = MutableStateFlow<LayersUiState>(LayersUiState.Idle)

    /**
     * Eagerly starts collecting at once in viewModelScope, so uiState holds Idle and then each
     * later value for the ViewModel's lifetime.
     */
    val uiState = mutableState.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = mutableState.value,
    )

    var onDismiss: () -> Unit = {}
    /**
     * This is read once at construction, then refreshed in init and after every persisted change.
     */
    internal var subscribed = isSubscriber.isSubscriber()

    init {
        viewModelScope.launch {
            val mapConfig = fetchMapConfig()
            subscribed = isSubscriber.isSubscriber()
            mutableState.value = LayersUiState.Success(
                config = mapConfig,
                isSubscriber = subscribed,
            )
        }
    }

    fun onLayerClicked(weatherLayer: MapProjection) {
        viewModelScope.launch {
            val mapConfig: MapConfig = fetchMapConfig()
            // Picking the layer already stored ends the coroutine early: nothing is written,
            // onDismiss is not called and the state is unchanged.
            val newLayer = if (mapConfig.weatherLayer == weatherLayer) return@launch else weatherLayer
            val newConfig: MapConfig = mapConfig.copy(weatherLayer = newLayer)
            persistConfig(newConfig)
        }
    }

    fun onLayerTransparencyChanged(value: Float) {
        viewModelScope.launch {
            val mapConfig: MapConfig = fetchMapConfig()
            val newConfig: MapConfig = mapConfig.copy(layerTransparency = value)
            persistConfig(newConfig)
        }
    }

    fun onMapTypeClicked(mapType: MapType) {
        viewModelScope.launch {
            val mapConfig = fetchMapConfig()
            // This returns early, just as onLayerClicked does, when the map type is already
            // stored.
            val newType = if (mapConfig.mapType == mapType) return@launch else mapType
            persistConfig(mapConfig.copy(mapType = newType))
        }
    }

    fun onShowMapLegendClicked(enabled: Boolean) {
        viewModelScope.launch { showMapLegend(this@LayersViewModel, enabled) }
    }

    fun onShowRadarBackgroundClicked(enabled: Boolean) {
        viewModelScope.launch { showRadarBackground(this@LayersViewModel, enabled) }
    }

    /** Re-checks the subscriber flag, as after a return from the subscription screen. */
    suspend fun refreshSubscription() = refreshSubscriptionStatus(this)

    fun onOverlayClicked(overlay: EnumValue) {
        viewModelScope.launch {
            val mapConfig: MapConfig = fetchMapConfig()
            val overlays = mapConfig.severeWeatherOverlays.toMutableList()
            // This toggles membership: with stored overlays [A], clicking A writes [] and clicking
            // B writes [A, B], since add appends at the end.
            val newConfig = if (overlays.contains(overlay)) {
                overlays.remove(overlay)
                mapConfig.copy(severeWeatherOverlays = overlays)
            } else {
                overlays.add(overlay)
                mapConfig.copy(severeWeatherOverlays = overlays)
            }
            persistConfig(newConfig)
        }
    }

    /**
     * MapConfigData takes positional arguments, so their order here must match its constructor;
     * the layer, the map type and each overlay are stored as their name strings.
     */
    internal suspend fun persistConfig(newConfig: MapConfig) {
        val data = MapConfigData(
            newConfig.weatherLayer.name,
            newConfig.severeWeatherOverlays.map { overlay -> overlay.name },
            newConfig.mapType.name,
            newConfig.layerTransparency,
            newConfig.showMapLegend,
            newConfig.lightningAlerts,
            newConfig.precipitationAlerts,
            newConfig.showRadarLegendBackground,
        )
        val dataProvider = saveMapConfig.repository.dataProvider
        // Write the stored config on the provider's own dispatcher
        withContext(dataProvider.dispatcher.io()) {
            dataProvider.writeMapConfig(data)
        }
        // This runs only after the write has finished and before the new state is published, and
        // does nothing unless the screen assigns it.
        onDismiss()
        subscribed = isSubscriber.isSubscriber()
        // This publishes newConfig directly rather than re-fetching the stored config.
        mutableState.value = LayersUiState.Success(
            config = newConfig,
            isSubscriber = subscribed,
        )
    }
}
