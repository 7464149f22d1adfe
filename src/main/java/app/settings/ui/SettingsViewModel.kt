/*
 * Loads settings once and republishes the screen state after each change. Init fetches
 * preferences, subscription status, the bundles display flag and the button text, then publishes
 * Success. Each preference handler launches a continuation class that reloads preferences, copies
 * in one field and calls updatePrefs. Those classes read the internal use-case fields and uiState
 * directly.
 */
package app.settings.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.usecase.ActivationDeps
import app.domain.usecase.AppBundlesDisplayConfig
import app.domain.usecase.AppBundlesTitleUseCase
import app.domain.usecase.FetchPreferencesUseCase
import app.domain.usecase.ForecastHolder
import app.domain.usecase.LogFileExporter
import app.domain.usecase.PreferencesHolder
import app.domain.usecase.SubscriberChecker
import app.domain.usecase.SubscriptionAnalytics
import app.weather.map.MeasurementSystem
import app.weather.map.Preferences
import app.weather.map.TimeFormat
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import subscription.SubscriberWrapper

class SettingsViewModel constructor(
   internal val fetchPreferences: FetchPreferencesUseCase,
   val savePreferences: PreferencesHolder,
   internal val clearCachedForecasts: ForecastHolder,
   internal val contactSupport: LogFileExporter,
   internal val isSubscriber: SubscriberChecker,
   internal val isAppBundlesEnabled: AppBundlesDisplayConfig,
   internal val appBundlesActivationUseCase: ActivationDeps,
   internal val getAppBundlesButtonText: AppBundlesTitleUseCase,
   analytics: SubscriptionAnalytics,
   internal val subscriberWrapper: SubscriberWrapper
) : ViewModel() {

   /**
    * Default settings give no replay and no buffer. emit suspends until every collector takes the
    * value, and with no collector the value is dropped.
    */
   internal val appBundlesRequests = MutableSharedFlow<Boolean>()
   internal val appBundlesRequestsFlow = appBundlesRequests.asSharedFlow()

   /**
    * Starts as Idle. Equal writes are ignored, so republishing an identical Success data class
    * does not notify collectors.
    */
   internal val uiState = MutableStateFlow<SettingsUiState>(SettingsUiState.Idle)
   /**
    * Eagerly collects from creation, exposing a read-only copy of uiState.
    */
   internal val uiStateFlow = uiState.stateIn(
      viewModelScope,
      SharingStarted.Eagerly,
      uiState.value
   )

   /**
    * Until this finishes the state stays Idle, so the app bundles click handler returns without
    * acting.
    */
   init {
      viewModelScope.launch {
         val preferences = fetchPreferences.fetchPreferences()
         val subscriber = isSubscriber.isSubscriber()
         val appBundlesEnabled = isAppBundlesEnabled.isAppBundlesDisplayed()
         uiState.value = SettingsUiState.Success(
            preferences,
            subscriber,
            appBundlesEnabled,
            getAppBundlesButtonText.getAppBundlesTitleRes()
         )
      }
   }

   /**
    * Saves first, then rereads the subscription and bundles flags and builds Success from the
    * passed preferences without reloading them. Callers pass fetched preferences with one field
    * changed.
    */
   internal suspend fun updatePrefs(preferences: Preferences) {
      savePreferences.repository.save(preferences)
      val subscriber = isSubscriber.isSubscriber()
      val appBundlesEnabled = isAppBundlesEnabled.isAppBundlesDisplayed()
      uiState.value = SettingsUiState.Success(
         preferences = preferences,
         isSubscriber = subscriber,
         appBundlesEnabled = appBundlesEnabled,
         appBundlesText = getAppBundlesButtonText.getAppBundlesTitleRes()
      )
   }

   /**
    * Not awaited: the work runs in viewModelScope and is cancelled if the view model is cleared
    * first.
    */
   fun onMeasurementSystemSelected(system: MeasurementSystem) {
      viewModelScope.launch { MeasurementSystemContinuation(this@SettingsViewModel, system)() }
   }

   fun onAutoSleepChanged(enabled: Boolean) {
      viewModelScope.launch { AutoSleepChangedContinuation(this@SettingsViewModel, enabled)() }
   }

   fun onTimeFormatSelected(format: TimeFormat) {
      viewModelScope.launch { TimeFormatContinuation(this@SettingsViewModel, format)() }
   }

   /** Asks the store again for the owned purchases, once connected; only those that verify are kept. */
   fun onRestorePurchasesClicked() {
      isSubscriber.repository.dataProvider.billingManager.restorePurchases()
   }

   /** Writes the diagnostics file and opens the support email; the export runs on the IO dispatcher. */
   suspend fun contactSupport(activity: FragmentActivity) = ContactSupportContinuation(this, activity)()

}
