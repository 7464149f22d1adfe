/*
 * Builds the application's object graph by hand. Each field is a lazily built, cached provider
 * whose recipe is chosen by a numeric index in SwitchingProvider. The first get() on a field runs
 * the matching branch, and that branch pulls its own needs from other fields, so asking for one
 * object can build a chain of others first. Cached objects are shared by the app and by activity
 * subcomponents, while SubscriberChecker, AnalyticsLogger and SharedPrefsDataProvider are made
 * anew on every call. injectApp fills the application's fields, and newActivityComponentBuilder
 * passes this component on to per-activity injection.
 */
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
 * A second AppComponentImpl would build its own copy of every cached object, including a second
 * Room database builder for the same file name.
 */
class AppComponentImpl(
  val applicationModule: ApplicationContextModule
) : AppComponent() {
  val selfComponent: AppComponentImpl = this

  /**
   * DoubleCheck caches the first result of the wrapped SwitchingProvider, so index 3 runs at most
   * once per component and later get() calls return that object; the same holds for every field
   * below. Field order does not matter, because nothing is built until the first get().
   */
  val marketingPromoHelper: Provider<MarketingPromoHelper> = DoubleCheck.provider(
    SwitchingProvider<MarketingPromoHelper>(this,3))

  val billingDataProvider: Provider<BillingDataProvider> = DoubleCheck.provider(SwitchingProvider<BillingDataProvider>(this,2))

  val billingRepository: Provider<BillingRepository> =
    DoubleCheck.provider(SwitchingProvider<BillingRepository>(this,1))

  val promoDependencies: Provider<PromoDependencies> = DoubleCheck.provider(
    SwitchingProvider<PromoDependencies>(this,4))

  val ivoryHelper: Provider<IvoryHelper> = DoubleCheck.provider(SwitchingProvider<IvoryHelper>(this,0
    ))

  val preferencesRepository: Provider<PreferencesRepository> = DoubleCheck.provider(
    SwitchingProvider<PreferencesRepository>(this,5))

  val remoteConfigRepository: Provider<RemoteConfigRepository> = DoubleCheck.provider(SwitchingProvider<RemoteConfigRepository>(this,7))

  val sessionUpdater: Provider<SessionUpdater> =
    DoubleCheck.provider(SwitchingProvider<SessionUpdater>(this,6))

  val appOpenFlowHelper: Provider<AppOpenFlowHelper> =
    DoubleCheck.provider(SwitchingProvider<AppOpenFlowHelper>(this,8))

  val subscriptionAnalytics: Provider<SubscriptionAnalytics> = DoubleCheck.provider(SwitchingProvider<SubscriptionAnalytics>(this,9))

  val memoryDataSource: Provider<MemoryDataSource> =
    DoubleCheck.provider(SwitchingProvider<MemoryDataSource>(this,11))

  val forecastRepository: Provider<ForecastRepository> =
    DoubleCheck.provider(SwitchingProvider<ForecastRepository>(this,10))

  val locationRepository: Provider<LocationRepository> =
    DoubleCheck.provider(SwitchingProvider<LocationRepository>(this,12))

  val savedLocationsRepository: Provider<SavedLocationsRepository> =
    DoubleCheck.provider(SwitchingProvider<SavedLocationsRepository>(this,13))

  val mapConfigRepository: Provider<MapConfigRepository> =
    DoubleCheck.provider(SwitchingProvider<MapConfigRepository>(this,14))

  val repositoryMarker: Provider<RepositoryMarker> =
    DoubleCheck.provider(SwitchingProvider<RepositoryMarker>(this,15))

  /**
   * The builder receives this component so per-activity injection reaches the same cached
   * providers.
   */
  override fun newActivityComponentBuilder(): ActivitySubcomponentBuilder = ActivitySubcomponentBuilder(
    selfComponent)

  override fun injectApp(app: WeatherApp) {
    // Each get() may first build a chain of dependencies. For example, ivoryHelper needs a
    // SubscriberChecker, so BillingRepository, BillingDataProvider and MarketingPromoHelper come first.
    app.ivoryHelper = ivoryHelper.get()
    // Wraps the cached PreferencesRepository, the same instance the fragments receive.
    app.updateCurrentSession = PreferencesRepositoryHolderB(preferencesRepository.get())
    app.initializeAppBundles = AppBundlesRepositoryHolder(promoDependencies.get())

    // Unlike the fields above, this is a new SubscriberChecker; only its billing and promo
    // dependencies are shared.
    app.isSubscriberUseCase = newSubscriberChecker()

    app.analyticsRepository = Companion.newAnalyticsLogger()

    // Building SessionUpdater also builds and caches RemoteConfigRepository (index 7), which
    // appOpenFlowHelper on the next line then reuses.
    app.appReviewHelper = sessionUpdater.get()
    app.appOpenFlowHelper = appOpenFlowHelper.get()

  }

  /**
   * Always an empty set.
   */
  override fun fragmentContextFlags(): Set<Boolean> = emptySet()

  /**
   * Fetching billingRepository first builds BillingDataProvider and MarketingPromoHelper;
   * promoDependencies then reuses that cached MarketingPromoHelper instead of making a second one.
   */
  fun newSubscriberChecker(): SubscriberChecker =
      SubscriberChecker(billingRepository.get(), promoDependencies.get())

  /**
   * Every field wraps its SwitchingProvider in DoubleCheck, so each index branch below runs only
   * once per component.
   */
  class SwitchingProvider<T>(
    val component: AppComponentImpl,
    val index: Int
  ) : Provider<T> {
    // The when yields a value that is cast to T unchecked. Because of type erasure, pairing an
    // index with the wrong T would not fail here but where the caller uses the result.
    @Suppress("UNCHECKED_CAST")
    override fun `get`(): T {
      // Indices outside 0 to 15 fall to the else branch and throw AssertionError carrying the
      // index.
      return when (index) {
        // Chain for index 0: SubscriberChecker needs billingRepository (1), then
        // billingDataProvider (2), then marketingPromoHelper (3). It also needs
        // promoDependencies (4), which again needs marketingPromoHelper.
        0 -> {
          val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule)
          Preconditions.checkNotNullFromProvides(context)
          val subscriberChecker = component.newSubscriberChecker()
          IvoryHelper(context, SubscriberWrapper(subscriberChecker))
        }

        // Every newSharedPrefsDataProvider call yields a separate SharedPrefsDataProvider, so
        // indices 1, 2, 5, 12 and 14 do not share one.
        1 -> BillingRepository(
            component.billingDataProvider.get(),
            Companion.newSharedPrefsDataProvider(component)
        )

        2 -> {
          val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule)
          Preconditions.checkNotNullFromProvides(context)
          val prefsDataProvider = Companion.newSharedPrefsDataProvider(component)
          val store = component.marketingPromoHelper.get()
          // This gets its own AnalyticsLogger, not the one MarketingPromoHelper holds.
          BillingDataProvider(context, prefsDataProvider, store, Companion.newAnalyticsLogger())
        }

        3 -> MarketingPromoHelper(Companion.newAnalyticsLogger())

        4 -> PromoDependencies(component.marketingPromoHelper.get(),
            Companion.newAnalyticsLogger())

        5 -> PreferencesRepository(Companion.newSharedPrefsDataProvider(component))

        6 -> {
          val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule)
          Preconditions.checkNotNullFromProvides(context)
          val logger = Companion.newAnalyticsLogger()
          // If index 7 has not run yet, this get() builds and caches RemoteConfigRepository first.
          SessionUpdater(context, logger, component.remoteConfigRepository.get())
        }

        // Reached through remoteConfigRepository (index 7), which SessionUpdater (6) and
        // AppOpenFlowHelper (8) both read.
        7 -> RemoteConfigRepository(FirebaseRemoteConfig.getInstance())

        // Remote config and preferences are the cached instances, while the subscriber checker is
        // new for this helper.
        8 -> AppOpenFlowHelper(
            component.remoteConfigRepository.get(),
            component.preferencesRepository.get(),
            component.newSubscriberChecker()
        )

        9 -> SubscriptionAnalytics(Companion.newAnalyticsLogger(), component.newSubscriberChecker())

        10 -> {
          // This HTTP client, its interceptors and this Moshi instance are built only here. They
          // serve ForecastRepository alone and share nothing with newSharedPrefsDataProvider.
          val loggingInterceptor = HttpLoggingInterceptor()
          // At NONE, the logging interceptor passes requests through without writing any log
          // output.
          loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
          val builder = OkHttpClient.Builder()
          builder.addInterceptor(loggingInterceptor)
          val cacheControlInterceptor = CacheControlInterceptor()
          // As a network interceptor it runs only for requests that reach the network, after
          // OkHttp's cache layer. The logging interceptor above is an application interceptor and
          // sees each call once.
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
          // With null serialization, properties that are null are written as JSON null instead of
          // being left out of the body.
          retrofitBuilder.addConverterFactory(nullSerializingFactory)
          retrofitBuilder.client(client)
          val retrofit = retrofitBuilder.build()
          // Retrofit builds a proxy implementing WeatherApi from its annotations; the check then
          // rejects a null result.
          val api: WeatherApi = retrofit.create(WeatherApi::class.java)
          Preconditions.checkNotNullFromProvides(api)
          val apiDataSource = ApiDataSource(api)
          // MemoryDataSource comes from the cached index 11, so the repository shares the
          // in-memory store that the memoryDataSource field hands out.
          ForecastRepository(apiDataSource, component.memoryDataSource.get())
        }

        11 -> MemoryDataSource()

        12 -> {
          val geocoderContext = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule)
          Preconditions.checkNotNullFromProvides(geocoderContext)
          // The geocoder and the SharedPrefsDataProvider built below both receive
          // ScopeDefaults.DEFAULT.
          val scope: ScopeProvider = ScopeDefaults.DEFAULT
          Preconditions.checkNotNullFromProvides(scope)
          val geocoderDataProvider = GeocoderDataProvider(geocoderContext, scope)
          // The context is fetched again for each data provider, each time through the same module
          // and the same null check.
          val gpsContext = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule)
          Preconditions.checkNotNullFromProvides(gpsContext)
          val gpsDataProvider = GpsDataProvider(gpsContext)
          val prefsDataProvider = Companion.newSharedPrefsDataProvider(component)
          val stringsContext = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule)
          Preconditions.checkNotNullFromProvides(stringsContext)
          val stringsDataProvider = StringsDataProvider(stringsContext)
          LocationRepository(gpsDataProvider, geocoderDataProvider, prefsDataProvider, stringsDataProvider)
        }

        13 -> {
          val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule)
          Preconditions.checkNotNullFromProvides(context)
          // Because index 13 is cached, this builder runs once per component and the app holds a
          // single AppDatabase.
          val applicationContext = context.applicationContext
          val database = Room.databaseBuilder(applicationContext, AppDatabase::class.java,
              "weather-hd-db").build()
          Preconditions.checkNotNullFromProvides(database)
          // SavedLocationsRepository only sees the DAO wrapped in DaoHolder, not the database.
          val dao = database.locationDao()
          Preconditions.checkNotNullFromProvides(dao)
          SavedLocationsRepository(DaoHolder(dao))
        }

        14 -> MapConfigRepository(Companion.newSharedPrefsDataProvider(component))

        15 -> RepositoryMarker()

        else -> throw AssertionError(index)
      } as T
    }
  }

  companion object {
    /**
     * Builds a fresh Moshi and provider on each call from the module's context and
     * ScopeDefaults.DEFAULT. Either check throws NullPointerException if its value is null.
     */
    fun newSharedPrefsDataProvider(component: AppComponentImpl): SharedPrefsDataProvider {
      val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule)
      Preconditions.checkNotNullFromProvides(context)
      val moshiBuilder = Moshi.Builder()
      val moshi = moshiBuilder.build()
      val scope: ScopeProvider = ScopeDefaults.DEFAULT
      Preconditions.checkNotNullFromProvides(scope)
      return SharedPrefsDataProvider(context, moshi, scope)
    }

    /**
     * Every call makes a new AnalyticsLogger with its own StabilityMarker. The app,
     * MarketingPromoHelper, BillingDataProvider, PromoDependencies, SessionUpdater and
     * SubscriptionAnalytics each hold a different logger.
     */
    fun newAnalyticsLogger(): AnalyticsLogger = AnalyticsLogger(StabilityMarker())
  }
}
