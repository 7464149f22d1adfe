package app.di

import androidx.room.Room
import app.appopen.AppOpenFlowHelper
import app.cache.MemoryDataSource
import app.data.DaoHolder
import app.domain.usecase.AppBundlesRepositoryHolder
import app.domain.usecase.PreferencesRepositoryHolderB
import app.domain.usecase.SubscriberChecker
import app.domain.usecase.SubscriptionAnalytics
import app.geocode.GeocoderDataProvider
import app.geocode.GpsDataProvider
import app.ivory.IvoryHelper
import app.prefs.SharedPrefsDataProvider
import app.repository.AnalyticsLogger
import app.repository.BillingRepository
import app.repository.ForecastRepository
import app.repository.LocationRepository
import app.repository.MapConfigRepository
import app.repository.PreferencesRepository
import app.repository.PromoDependencies
import app.repository.RemoteConfigRepository
import app.repository.RepositoryMarker
import app.repository.SavedLocationsRepository
import app.session.SessionUpdater
import app.stability.StabilityMarker
import app.strings.StringsDataProvider
import app.ui.ScopeDefaults
import app.ui.ScopeProvider
import com.ixteren.WeatherApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixteren.data.provider.database.AppDatabase
import com.squareup.moshi.Moshi
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import javax.inject.Provider
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import marketing.MarketingPromoHelper
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import purchases.BillingDataProvider
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import subscription.SubscriberWrapper
import weather.data.ApiDataSource
import weather.data.CacheControlInterceptor
import weather.data.WeatherApi

/**
 * Application-wide graph. Each field wraps a SwitchingProvider, and its index selects the branch
 * in SwitchingProvider.get that builds the object.
 */
class AppComponentImpl(
  val applicationModule: ApplicationContextModule
) : AppComponent() {
  val selfComponent: AppComponentImpl = this

  /**
   * Indices do not follow declaration order. A provider reads sibling fields only when its get()
   * runs. If get() were called while these fields are still being set, fields declared later would
   * still be null.
   */
  val provideStore: Provider<MarketingPromoHelper> = DoubleCheck.provider(
    SwitchingProvider<MarketingPromoHelper>(this,3))

  val appPublic: Provider<BillingDataProvider> = DoubleCheck.provider(SwitchingProvider<BillingDataProvider>(this,2))

  val dataReadyNotifier: Provider<BillingRepository> =
    DoubleCheck.provider(SwitchingProvider<BillingRepository>(this,1))

  val forecastRepository: Provider<PromoDependencies> = DoubleCheck.provider(
    SwitchingProvider<PromoDependencies>(this,4))

  val ivoryHelper: Provider<IvoryHelper> = DoubleCheck.provider(SwitchingProvider<IvoryHelper>(this,0
    ))

  val adHelper: Provider<PreferencesRepository> = DoubleCheck.provider(
    SwitchingProvider<PreferencesRepository>(this,5))

  val preferencesRepository: Provider<RemoteConfigRepository> = DoubleCheck.provider(SwitchingProvider<RemoteConfigRepository>(this,7))

  val updateCurrentSession: Provider<SessionUpdater> =
    DoubleCheck.provider(SwitchingProvider<SessionUpdater>(this,6))

  val initializeAppBundles: Provider<AppOpenFlowHelper> =
    DoubleCheck.provider(SwitchingProvider<AppOpenFlowHelper>(this,8))

  val radarSourceProvider: Provider<SubscriptionAnalytics> = DoubleCheck.provider(SwitchingProvider<SubscriptionAnalytics>(this,9))

  val cacheStore: Provider<MemoryDataSource> =
    DoubleCheck.provider(SwitchingProvider<MemoryDataSource>(this,11))

  val getPhenomenonDistances: Provider<ForecastRepository> =
    DoubleCheck.provider(SwitchingProvider<ForecastRepository>(this,10))

  val locationRepository: Provider<LocationRepository> =
    DoubleCheck.provider(SwitchingProvider<LocationRepository>(this,12))

  val savedLocationsRepository: Provider<SavedLocationsRepository> =
    DoubleCheck.provider(SwitchingProvider<SavedLocationsRepository>(this,13))

  val mapConfigRepository: Provider<MapConfigRepository> =
    DoubleCheck.provider(SwitchingProvider<MapConfigRepository>(this,14))

  val repositoryMarker: Provider<RepositoryMarker> =
    DoubleCheck.provider(SwitchingProvider<RepositoryMarker>(this,15))

  override fun newActivityComponentBuilder(): ActivitySubcomponentBuilder = ActivitySubcomponentBuilder(
    selfComponent)

  override fun injectApp(app: WeatherApp) {
    // Each get() may first build a chain of dependencies. For example, ivoryHelper needs a
    // SubscriberChecker, so BillingRepository, BillingDataProvider and MarketingPromoHelper come first.
    app.ivoryHelper = ivoryHelper.get()
    app.updateCurrentSession = PreferencesRepositoryHolderB(adHelper.get())
    app.initializeAppBundles = AppBundlesRepositoryHolder(forecastRepository.get())

    // This is a separate SubscriberChecker instance from the ones held by IvoryHelper or
    // AppOpenFlowHelper.
    app.isSubscriberUseCase = provideSettingsProvider()

    app.analyticsRepository = Companion.analyticsUtilities()

    app.appReviewHelper = updateCurrentSession.get()
    app.appOpenFlowHelper = initializeAppBundles.get()

  }

  override fun workConfiguration(): Set<Boolean> = emptySet()

  /**
   * Called directly rather than through a provider, so every caller receives its own
   * SubscriberChecker.
   */
  fun provideSettingsProvider(): SubscriberChecker =
      SubscriberChecker(dataReadyNotifier.get(), forecastRepository.get())

  /**
   * One provider class serves every binding, keyed by index. A new binding needs an unused index,
   * a branch here and a field using that index. An index without a branch throws AssertionError.
   */
  class SwitchingProvider<T>(
    val component: AppComponentImpl,
    val index: Int
  ) : Provider<T> {
    // The cast cannot be checked because of type erasure. If a field's type argument does not
    // match what its branch builds, the ClassCastException appears where the value is used, not
    // here.
    @Suppress("UNCHECKED_CAST")
    override fun `get`(): T {
      return when (index) {
        // Chain for index 0: SubscriberChecker needs dataReadyNotifier (1), then appPublic (2),
        // then provideStore (3). It also needs forecastRepository (4), which again needs
        // provideStore.
        0 -> {
          val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule)
          Preconditions.checkNotNullFromProvides(context)
          val subscriberChecker = component.provideSettingsProvider()
          IvoryHelper(context, SubscriberWrapper(subscriberChecker))
        }

        // Every provideRetrofitClient call yields a separate SharedPrefsDataProvider, so indices
        // 1, 2, 5, 12 and 14 do not share one.
        1 -> BillingRepository(
            component.appPublic.get(),
            Companion.provideRetrofitClient(component)
        )

        2 -> {
          val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule)
          Preconditions.checkNotNullFromProvides(context)
          val prefsDataProvider = Companion.provideRetrofitClient(component)
          val store = component.provideStore.get()
          BillingDataProvider(context, prefsDataProvider, store, Companion.analyticsUtilities())
        }

        3 -> MarketingPromoHelper(Companion.analyticsUtilities())

        4 -> PromoDependencies(component.provideStore.get(),
            Companion.analyticsUtilities())

        5 -> PreferencesRepository(Companion.provideRetrofitClient(component))

        6 -> {
          val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule)
          Preconditions.checkNotNullFromProvides(context)
          val logger = Companion.analyticsUtilities()
          SessionUpdater(context, logger, component.preferencesRepository.get())
        }

        // Reached through preferencesRepository (index 7), which SessionUpdater (6) and
        // AppOpenFlowHelper (8) both read.
        7 -> RemoteConfigRepository(FirebaseRemoteConfig.getInstance())

        8 -> AppOpenFlowHelper(
            component.preferencesRepository.get(),
            component.adHelper.get(),
            component.provideSettingsProvider()
        )

        9 -> SubscriptionAnalytics(Companion.analyticsUtilities(), component.provideSettingsProvider())

        10 -> {
          // This HTTP client, its interceptors and this Moshi instance are built only here. They
          // serve ForecastRepository alone and share nothing with provideRetrofitClient.
          val loggingInterceptor = HttpLoggingInterceptor()
          loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
          val builder = OkHttpClient.Builder()
          builder.addInterceptor(loggingInterceptor)
          val cacheControlInterceptor = CacheControlInterceptor()
          builder.addNetworkInterceptor(cacheControlInterceptor)
          val client = builder.build()
          val moshiBuilder = Moshi.Builder()
          val moshi = moshiBuilder.build()
          val retrofitBuilder = Retrofit.Builder()
          // The system property points the app at another server, such as a local stand-in.
          retrofitBuilder.baseUrl(System.getProperty("weather.api.url", "https://api.forecast-service.example"))
          val converterFactory = MoshiConverterFactory.create(moshi)
          // Same converter settings, but with null serialization switched on.
          val nullSerializingFactory = converterFactory.withNullSerialization()
          retrofitBuilder.addConverterFactory(nullSerializingFactory)
          retrofitBuilder.client(client)
          val retrofit = retrofitBuilder.build()
          val api: WeatherApi = retrofit.create(WeatherApi::class.java)
          Preconditions.checkNotNullFromProvides(api)
          val apiDataSource = ApiDataSource(api)
          ForecastRepository(apiDataSource, component.cacheStore.get())
        }

        11 -> MemoryDataSource()

        12 -> {
          val geocoderContext = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule)
          Preconditions.checkNotNullFromProvides(geocoderContext)
          val scope: ScopeProvider = ScopeDefaults.DEFAULT
          Preconditions.checkNotNullFromProvides(scope)
          val geocoderDataProvider = GeocoderDataProvider(geocoderContext, scope)
          val gpsContext = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule)
          Preconditions.checkNotNullFromProvides(gpsContext)
          val gpsDataProvider = GpsDataProvider(gpsContext)
          val prefsDataProvider = Companion.provideRetrofitClient(component)
          val stringsContext = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule)
          Preconditions.checkNotNullFromProvides(stringsContext)
          val stringsDataProvider = StringsDataProvider(stringsContext)
          LocationRepository(gpsDataProvider, geocoderDataProvider, prefsDataProvider, stringsDataProvider)
        }

        13 -> {
          val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule)
          Preconditions.checkNotNullFromProvides(context)
          val applicationContext = context.applicationContext
          // The file name identifies the database on disk. Renaming it would open a new, empty
          // database without the saved locations.
          val database = Room.databaseBuilder(applicationContext, AppDatabase::class.java,
              "weather-hd-db").build()
          Preconditions.checkNotNullFromProvides(database)
          val dao = database.locationDao()
          Preconditions.checkNotNullFromProvides(dao)
          SavedLocationsRepository(DaoHolder(dao))
        }

        14 -> MapConfigRepository(Companion.provideRetrofitClient(component))

        15 -> RepositoryMarker()

        else -> throw AssertionError(index)
      } as T
    }
  }

  companion object {
    /**
     * Returns a new SharedPrefsDataProvider with its own Moshi on every call. It uses the module's
     * context and the default scope.
     */
    fun provideRetrofitClient(component: AppComponentImpl): SharedPrefsDataProvider {
      val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule)
      Preconditions.checkNotNullFromProvides(context)
      val moshiBuilder = Moshi.Builder()
      val moshi = moshiBuilder.build()
      val defaultScopeProvideraScope: ScopeProvider = ScopeDefaults.DEFAULT
      Preconditions.checkNotNullFromProvides(defaultScopeProvideraScope)
      return SharedPrefsDataProvider(context, moshi, defaultScopeProvideraScope)
    }

    /**
     * Every call creates a new AnalyticsLogger, so AppStore, PromoDependencies, SessionUpdater and
     * the other callers each hold their own.
     */
    fun analyticsUtilities(): AnalyticsLogger = AnalyticsLogger(StabilityMarker())
  }
}
