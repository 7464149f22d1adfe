/*
 * Answers Hilt's request for a view model. The builder makes a component over the app component.
 * The component's map ties each view-model class to a Provider that builds that view model from
 * repositories fetched out of the app component. Each get() on a Provider runs its whole block
 * again, so every view model gets its own use-case and wrapper objects. The repositories are
 * whatever the app component's providers hand back. The builder takes the saved-state and
 * lifecycle inputs and drops them.
 */
package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.domain.usecase.ActivationDeps
import app.domain.usecase.AlertRepositoryHolder
import app.domain.usecase.AppBundlesDisplayConfig
import app.domain.usecase.AppBundlesTitleUseCase
import app.domain.usecase.BillingRepositoryHolder
import app.domain.usecase.ConditionIconResolver
import app.domain.usecase.FetchDailyForecastUseCase
import app.domain.usecase.FetchHourlyForecastUseCase
import app.domain.usecase.IsSavedLocationUseCase
import app.domain.usecase.LocationRepositoryHolder
import app.domain.usecase.BillingRepositoryHolder2
import app.domain.usecase.DailyForecastHolder
import app.domain.usecase.FetchCurrentConditionUseCase
import app.domain.usecase.FetchCurrentForecastUseCase
import app.domain.usecase.FetchPreferencesUseCase
import app.domain.usecase.ForecastHolder
import app.domain.usecase.GetPurchasedProductsUseCase
import app.domain.usecase.LocationPermissionChecker
import app.domain.usecase.LogFileExporter
import app.domain.usecase.PreferencesHolder
import app.domain.usecase.LocationRepositoryHolder2
import app.domain.usecase.LocationRepositoryUserB
import app.domain.usecase.LocationStateHolder
import app.domain.usecase.PurchaseUseCase
import app.domain.usecase.SaveLocationUseCase
import app.domain.usecase.SavedLocationsHolder
import app.domain.usecase.SearchByCityAndState
import app.domain.usecase.SearchLocationByZip
import app.domain.usecase.RemoteConfigHolder
import app.domain.usecase.SettingsRepositoryHolder2
import app.domain.usecase.StabilityMarkerA
import app.domain.usecase.StabilityMarkerB
import app.domain.usecase.SubscriptionProductsFetcher
import app.subscription.SubscriptionViewModel
import app.injection.MainActivityViewModel
import app.locations.saved.SavedLocationsViewModel
import app.map.MapViewModel
import app.repository.PermissionResults
import app.settings.ui.SettingsViewModel
import app.ui.ScopeDefaults
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import forecast.ForecastViewModel
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider
import layers.LayersViewModel
import locations.search.SearchLocationViewModel
import subscription.SubscriberWrapper

/**
 * Builds the component of one view model.
 */
class ViewModelComponentBuilderImpl(
    private val parent: AppComponentImpl,
    private val retained: ActivityRetainedComponentImpl,
) : ViewModelComponentBuilder {
    /**
     * The handle is not kept: returning this leaves the builder unchanged, and no constructor
     * below takes a SavedStateHandle.
     */
    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = this

    /**
     * The lifecycle is dropped in the same way; no view model below is built with one.
     */
    override fun viewModelLifecycle(lifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this

    /**
     * Each build makes a fresh component over the same parent, so no state carries from one view
     * model to the next.
     */
    override fun build(): ViewModelComponent = ViewModelComponentImpl(parent, retained)
}

/**
 * The component Hilt's view-model factory asks for the view model of a class: each is built from
 * the app's graph.
 */
class ViewModelComponentImpl(
    val parent: AppComponentImpl,
    val retained: ActivityRetainedComponentImpl,
) : ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    /**
     * The factory looks up the requested class here and calls get() on its Provider. A class
     * missing from this map cannot be built through it. For example, asking for
     * SearchLocationViewModel runs only the block under that key.
     */
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = mapOf(
        MainActivityViewModel::class.java to Provider {
            // One billing repository is fetched and passed to all three billing wrappers, so they
            // work on the same object. SubscriberWrapper wraps whatever newSubscriberChecker()
            // returns at this call.
            val billing = parent.billingRepository.get()
            MainActivityViewModel(
                BillingRepositoryHolder(billing), BillingRepositoryHolder2(billing), PurchaseUseCase(billing),
                SubscriberWrapper(parent.newSubscriberChecker()), parent.marketingPromoHelper.get(),
            )
        },
        MapViewModel::class.java to Provider {
            // One location repository backs the three location wrappers. The save use case pairs
            // the saved-locations repository with subscription analytics.
            val locations = parent.locationRepository.get()
            MapViewModel(
                LocationRepositoryUserB(locations), LocationRepositoryHolder2(locations), LocationStateHolder(locations),
                SaveLocationUseCase(parent.savedLocationsRepository.get(), parent.subscriptionAnalytics.get()),
                FetchCurrentForecastUseCase(parent.mapConfigRepository.get()),
            )
        },
        LayersViewModel::class.java to Provider {
            // Built only from the map-config repository and the subscriber checker; no location or
            // billing data reaches it.
            LayersViewModel(
                FetchCurrentForecastUseCase(parent.mapConfigRepository.get()),
                DailyForecastHolder(parent.mapConfigRepository.get()), parent.newSubscriberChecker(),
            )
        },
        SavedLocationsViewModel::class.java to Provider {
            // The two wrappers over saved locations come from separate get() calls, as do the two
            // over preferences.
            SavedLocationsViewModel(
                SettingsRepositoryHolder2(parent.savedLocationsRepository.get()),
                FetchCurrentConditionUseCase(parent.forecastRepository.get(), parent.preferencesRepository.get()),
                SavedLocationsHolder(parent.savedLocationsRepository.get()), FetchPreferencesUseCase(parent.preferencesRepository.get()),
            )
        },
        SubscriptionViewModel::class.java to Provider {
            // As for MainActivityViewModel, one billing repository feeds the holder, the product
            // fetcher and the purchase use case. The fetcher also gets a new StabilityMarkerB.
            val billing = parent.billingRepository.get()
            SubscriptionViewModel(
                BillingRepositoryHolder(billing), RemoteConfigHolder(parent.remoteConfigRepository.get()),
                SubscriptionProductsFetcher(billing, StabilityMarkerB()), PurchaseUseCase(billing),
                SubscriberWrapper(parent.newSubscriberChecker()),
            )
        },
        ForecastViewModel::class.java to Provider {
            // Each repository is fetched once and shared by the use cases below. The current,
            // daily and hourly fetches all receive the same forecast and preferences pair. The
            // icon resolver gets the application context from the app's context module.
            val forecasts = parent.forecastRepository.get()
            val prefs = parent.preferencesRepository.get()
            val saved = parent.savedLocationsRepository.get()
            ForecastViewModel(
                parent.subscriptionAnalytics.get(), LocationRepositoryHolder(parent.locationRepository.get()),
                IsSavedLocationUseCase(saved), FetchCurrentConditionUseCase(forecasts, prefs),
                FetchDailyForecastUseCase(forecasts, prefs), FetchHourlyForecastUseCase(forecasts, prefs),
                FetchPreferencesUseCase(prefs), parent.newSubscriberChecker(),
                ConditionIconResolver(ApplicationContextModule_ProvideContextFactory.provideContext(parent.applicationModule)),
                SaveLocationUseCase(saved, parent.subscriptionAnalytics.get()),
            )
        },
        SearchLocationViewModel::class.java to Provider {
            // The ZIP search and the city-and-state search share one location repository.
            val locations = parent.locationRepository.get()
            SearchLocationViewModel(SearchLocationByZip(locations), SearchByCityAndState(locations))
        },
        SettingsViewModel::class.java to Provider {
            // The preferences repository and appBundles are each fetched once. Prefs feed two use
            // cases; appBundles goes to the log exporter, the activation deps and the title use
            // case alike.
            val prefs = parent.preferencesRepository.get()
            val appBundles = parent.promoDependencies.get()
            // The contact-support exporter is assembled first because the view model takes it as a
            // single argument. It gathers map config, purchases, location permission, location,
            // alerts and saved locations, plus ScopeDefaults.DEFAULT, appBundles and two new
            // marker objects.
            val contactSupport = LogFileExporter(
                FetchCurrentForecastUseCase(parent.mapConfigRepository.get()),
                GetPurchasedProductsUseCase(parent.billingRepository.get()), LocationPermissionChecker(PermissionResults()),
                LocationRepositoryHolder(parent.locationRepository.get()), AlertRepositoryHolder(parent.repositoryMarker.get()),
                SettingsRepositoryHolder2(parent.savedLocationsRepository.get()), ScopeDefaults.DEFAULT, appBundles,
                StabilityMarkerB(), StabilityMarkerA(),
            )
            // newSubscriberChecker() is called twice here, once directly and once inside
            // SubscriberWrapper. subscriptionAnalytics.get() is likewise called twice.
            SettingsViewModel(
                FetchPreferencesUseCase(prefs), PreferencesHolder(prefs), ForecastHolder(parent.forecastRepository.get()),
                contactSupport, parent.newSubscriberChecker(), AppBundlesDisplayConfig(parent.remoteConfigRepository.get()),
                ActivationDeps(appBundles, parent.subscriptionAnalytics.get()), AppBundlesTitleUseCase(appBundles),
                parent.subscriptionAnalytics.get(), SubscriberWrapper(parent.newSubscriberChecker()),
            )
        },
    )

    /**
     * No view model here takes assisted input, so the assisted map is empty.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    /**
     * KEYS lists the same eight classes as the map, each paired with false.
     */
    companion object {
        /** Each view-model class the map above builds; none takes assisted input. */
        val KEYS: Map<Class<*>, Boolean> = listOf(
            MainActivityViewModel::class.java, MapViewModel::class.java, LayersViewModel::class.java,
            SavedLocationsViewModel::class.java, SearchLocationViewModel::class.java, SubscriptionViewModel::class.java,
            ForecastViewModel::class.java, SettingsViewModel::class.java,
        ).associateWith { false }
    }
}
