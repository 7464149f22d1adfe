package app.di

import androidx.room.Room
import app.analytics.AdAnalyticsProvider
import app.appopen.AppOpenFlowHelper
import app.billing.BillingClientWrapper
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
import app.repository.DataReadyNotifier
import app.repository.ForecastRepository
import app.repository.LocationRepository
import app.repository.MapConfigRepository
import app.repository.PreferencesRepository
import app.repository.PromoDependencies
import app.repository.RepositoryMarker
import app.repository.SavedLocationsRepository
import app.session.SessionUpdater
import app.stability.StabilityMarker
import app.store.AppStore
import app.strings.StringsDataProvider
import app.subscriber.SubscriberStatus
import app.ui.ScopeDefaults
import app.ui.ScopeProvider
import com.ixteren.WeatherApp
import com.ixteren.data.provider.database.AppDatabase
import f3.f0_2
import nk.b0_2
import okhttp3.OkHttpClient
import r5.m0_2
import r5.x_2
import rc.y_2
import weather.data.ApiDataSource
import weather.data.CacheControlInterceptor
import weather.data.WeatherApi

/**
 * Application-wide graph. Each field wraps a SwitchingProvider, and its index selects the branch
 * in SwitchingProvider.get that builds the object.
 */
class AppComponentImpl(
  val applicationModule: zd.a_2
) : AppComponent() {
  val selfComponent: AppComponentImpl = this

  /**
   * Indices do not follow declaration order. A provider reads sibling fields only when its get()
   * runs. If get() were called while these fields are still being set, fields declared later would
   * still be null.
   */
  val provideStore: ce.c<AppStore> = ce.a_2.a(
    SwitchingProvider<AppStore>(this,3))

  val appPublic: ce.c<AdAnalyticsProvider> = ce.a_2.a(SwitchingProvider<AdAnalyticsProvider>(this,2))

  val dataReadyNotifier: ce.c<DataReadyNotifier> =
    ce.a_2.a(SwitchingProvider<DataReadyNotifier>(this,1))

  val forecastRepository: ce.c<PromoDependencies> = ce.a_2.a(
    SwitchingProvider<PromoDependencies>(this,4))

  val ivoryHelper: ce.c<IvoryHelper> = ce.a_2.a(SwitchingProvider<IvoryHelper>(this,0
    ))

  val adHelper: ce.c<PreferencesRepository> = ce.a_2.a(
    SwitchingProvider<PreferencesRepository>(this,5))

  val preferencesRepository: ce.c<BillingRepository> = ce.a_2.a(SwitchingProvider<BillingRepository>(this,7))

  val updateCurrentSession: ce.c<SessionUpdater> =
    ce.a_2.a(SwitchingProvider<SessionUpdater>(this,6))

  val initializeAppBundles: ce.c<AppOpenFlowHelper> =
    ce.a_2.a(SwitchingProvider<AppOpenFlowHelper>(this,8))

  val radarSourceProvider: ce.c<SubscriptionAnalytics> = ce.a_2.a(SwitchingProvider<SubscriptionAnalytics>(this,9))

  val cacheStore: ce.c<MemoryDataSource> =
    ce.a_2.a(SwitchingProvider<MemoryDataSource>(this,11))

  val getPhenomenonDistances: ce.c<ForecastRepository> =
    ce.a_2.a(SwitchingProvider<ForecastRepository>(this,10))

  val locationRepository: ce.c<LocationRepository> =
    ce.a_2.a(SwitchingProvider<LocationRepository>(this,12))

  val savedLocationsRepository: ce.c<SavedLocationsRepository> =
    ce.a_2.a(SwitchingProvider<SavedLocationsRepository>(this,13))

  val mapConfigRepository: ce.c<MapConfigRepository> =
    ce.a_2.a(SwitchingProvider<MapConfigRepository>(this,14))

  val repositoryMarker: ce.c<RepositoryMarker> =
    ce.a_2.a(SwitchingProvider<RepositoryMarker>(this,15))

  override fun newActivityComponentBuilder(): ActivitySubcomponentBuilder = ActivitySubcomponentBuilder(
    selfComponent)

  override fun injectApp(app: WeatherApp) {
    // Each get() may first build a chain of dependencies. For example, ivoryHelper needs a
    // SubscriberChecker, so DataReadyNotifier, AdAnalyticsProvider and AppStore come first.
    app.ivoryHelper = ivoryHelper.get()
    app.appReviewHelper = PreferencesRepositoryHolderB(adHelper.get())
    app.promoUseCase = AppBundlesRepositoryHolder(forecastRepository.get())

    // This is a separate SubscriberChecker instance from the ones held by IvoryHelper or
    // AppOpenFlowHelper.
    app.isSubscriberUseCase = provideSettingsProvider()

    app.apiPromoRepository = Companion.analyticsUtilities()

    app.updateCurrentSession = updateCurrentSession.get()
    app.appOpenFlowHelper = initializeAppBundles.get()

  }

  override fun workConfiguration(): m0_2 {
    // Touches x_2 so that its static state is initialised first.
    @Suppress("UNUSED_VARIABLE")
    val d = x_2.d
    return m0_2.k
  }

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
  ) : ce.c<T> {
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
          val context = component.applicationModule.a
          f0_2.d(context)
          val subscriberChecker = component.provideSettingsProvider()
          IvoryHelper(context, SubscriberStatus(subscriberChecker))
        }

        // Every provideRetrofitClient call yields a separate SharedPrefsDataProvider, so indices
        // 1, 2, 5, 12 and 14 do not share one.
        1 -> DataReadyNotifier(
            component.appPublic.get(),
            Companion.provideRetrofitClient(component)
        )

        2 -> {
          val context = component.applicationModule.a
          f0_2.d(context)
          val prefsDataProvider = Companion.provideRetrofitClient(component)
          val store = component.provideStore.get()
          AdAnalyticsProvider(context, prefsDataProvider, store, Companion.analyticsUtilities())
        }

        3 -> AppStore(Companion.analyticsUtilities())

        4 -> PromoDependencies(component.provideStore.get(),
            Companion.analyticsUtilities())

        5 -> PreferencesRepository(Companion.provideRetrofitClient(component))

        6 -> {
          val context = component.applicationModule.a
          f0_2.d(context)
          val logger = Companion.analyticsUtilities()
          SessionUpdater(context, logger, component.preferencesRepository.get())
        }

        // Reached through preferencesRepository (index 7), which SessionUpdater (6) and
        // AppOpenFlowHelper (8) both read.
        7 -> BillingRepository(BillingClientWrapper())

        8 -> AppOpenFlowHelper(
            component.preferencesRepository.get(),
            component.adHelper.get(),
            component.provideSettingsProvider()
        )

        9 -> SubscriptionAnalytics(Companion.analyticsUtilities(), component.provideSettingsProvider())

        10 -> {
          // This HTTP client, its interceptors and this Moshi instance are built only here. They
          // serve ForecastRepository alone and share nothing with provideRetrofitClient.
          val loggingInterceptor = ck.a_2(0)
          loggingInterceptor.c_3 = ck.a_2.a_3.NONE
          val builder = OkHttpClient.Builder()
          builder.a(loggingInterceptor)
          val cacheControlInterceptor = CacheControlInterceptor()
          builder.d.add(cacheControlInterceptor)
          val client = OkHttpClient(builder)
          val moshiBuilder = y_2.a_2()
          val moshi = y_2(moshiBuilder)
          val retrofitBuilder = b0_2.b()
          retrofitBuilder.a("https://api.forecast-service.example")
          val converterFactory = pk.a_2(moshi, false, false, false)
          // Same converter settings, but with null serialization switched on.
          val nullSerializingFactory = pk.a_2(converterFactory.a, converterFactory.b, converterFactory.c, true)
          retrofitBuilder.d.add(nullSerializingFactory)
          retrofitBuilder.b = client
          val retrofit = retrofitBuilder.b()
          val api: WeatherApi = retrofit.b(WeatherApi::class.java)
          f0_2.d(api)
          val apiDataSource = ApiDataSource(api)
          ForecastRepository(apiDataSource, component.cacheStore.get())
        }

        11 -> MemoryDataSource()

        12 -> {
          val geocoderContext = component.applicationModule.a
          f0_2.d(geocoderContext)
          val geocoderDataProvider = GeocoderDataProvider(geocoderContext)
          val gpsContext = component.applicationModule.a
          f0_2.d(gpsContext)
          val scope: ScopeProvider = ScopeDefaults.DEFAULT
          f0_2.d(scope)
          val gpsDataProvider = GpsDataProvider(gpsContext, scope)
          val prefsDataProvider = Companion.provideRetrofitClient(component)
          val stringsContext = component.applicationModule.a
          f0_2.d(stringsContext)
          val stringsDataProvider = StringsDataProvider(stringsContext)
          LocationRepository(geocoderDataProvider, gpsDataProvider, prefsDataProvider, stringsDataProvider)
        }

        13 -> {
          val context = component.applicationModule.a
          f0_2.d(context)
          val applicationContext = context.applicationContext
          // The file name identifies the database on disk. Renaming it would open a new, empty
          // database without the saved locations.
          val database = Room.databaseBuilder(applicationContext, AppDatabase::class.java,
              "weather-hd-db").build()
          f0_2.d(database)
          val dao = database.locationDao()
          f0_2.d(dao)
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
      val context = component.applicationModule.a
      f0_2.d(context)
      val moshiBuilder = y_2.a_2()
      val moshi = y_2(moshiBuilder)
      val defaultScopeProvideraScope: ScopeProvider = ScopeDefaults.DEFAULT
      f0_2.d(defaultScopeProvideraScope)
      return SharedPrefsDataProvider(context, moshi, defaultScopeProvideraScope)
    }

    /**
     * Every call creates a new AnalyticsLogger, so AppStore, PromoDependencies, SessionUpdater and
     * the other callers each hold their own.
     */
    fun analyticsUtilities(): AnalyticsLogger = AnalyticsLogger(StabilityMarker())
  }
}
