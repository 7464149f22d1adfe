/*
 * Drives the forecast view model against real repositories and use cases, rebuilt before each
 * test, with the API served by a local weather server and saved places kept in an in-memory Room
 * database. Each test loads a place through ForecastInitLoader and then reads the view model's
 * state. Expected values come from the view model's own fetch methods, so the checks are about
 * formatting and about which data lands in which section, not about fixed numbers.
 */
package forecast

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.room.Room
import app.cache.MemoryDataSource
import app.data.DaoHolder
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
import app.geocode.GeocoderDataProvider
import app.geocode.GpsDataProvider
import app.prefs.SharedPrefsDataProvider
import app.repository.AnalyticsLogger
import app.repository.BillingRepository
import app.repository.ForecastRepository
import app.repository.LocationRepository
import app.repository.PreferencesRepository
import app.repository.PromoDependencies
import app.repository.SavedLocationsRepository
import app.stability.StabilityMarker
import app.strings.StringsDataProvider
import app.ui.ScopeDefaults
import app.weather.map.DayNight
import app.weather.map.Location
import app.weather.map.LocationData
import app.weather.map.MeasurementSystem
import app.weather.map.Preferences
import app.weather.map.TimeFormat
import com.ixteren.data.provider.database.AppDatabase
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import marketing.MarketingPromoHelper
import org.robolectric.RobolectricTestRunner
import purchases.BillingDataProvider
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import weather.data.ApiDataSource
import weather.data.WeatherApi
import weather.server.WeatherServer

/**
 * The forecast screen's load and save (E1, E2) over the app's own repositories and the weather
 * server stand-in: what each section shows, and the "+" going away once the place is saved.
 */
@RunWith(RobolectricTestRunner::class)
class ForecastInitLoaderTest {
    /**
     * Started in setUp and stopped in tearDown, so each test talks to its own server instance.
     */
    private lateinit var server: WeatherServer
    private lateinit var viewModel: ForecastViewModel
    private lateinit var preferences: PreferencesRepository
    /**
     * The place every passing test loads; the saved-location check later looks it up by these same
     * coordinates.
     */
    private val point = Location(40.71, -74.01)

    @Before
    fun setUp() {
        // The base URL is read back from the running server below rather than fixed, so the
        // Retrofit client follows wherever it listens.
        server = WeatherServer.start(0)
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Built as the app's graph builds them, with the API on the stand-in and the store in memory.
        fun prefs() = SharedPrefsDataProvider(context, Moshi.Builder().build(), ScopeDefaults.DEFAULT)
        val logger = AnalyticsLogger(StabilityMarker())
        val promo = MarketingPromoHelper(logger)
        val billing = BillingRepository(BillingDataProvider(context, prefs(), promo, logger), prefs())
        val subscriber = SubscriberChecker(billing, PromoDependencies(promo, logger))
        val api = Retrofit.Builder().baseUrl(server.baseUrl())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build().create(WeatherApi::class.java)
        val forecasts = ForecastRepository(ApiDataSource(api), MemoryDataSource())
        // Kept as a field so a test can save preferences before loading; the fetch use cases below
        // read from this same repository.
        preferences = PreferencesRepository(prefs())
        // A fresh in-memory database for every test, so no saved place carries over and the first
        // load shows the place as not saved.
        val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        val saved = SavedLocationsRepository(DaoHolder(database.locationDao()))
        val places = LocationRepository(
            GpsDataProvider(context), GeocoderDataProvider(context, ScopeDefaults.DEFAULT), prefs(), StringsDataProvider(context)
        )
        // Arguments go in the order ForecastViewModel's constructor takes them;
        // SubscriptionAnalytics is built twice, as separate instances for the view model and for
        // SaveLocationUseCase.
        viewModel = ForecastViewModel(
            SubscriptionAnalytics(logger, subscriber),
            LocationRepositoryHolder(places),
            IsSavedLocationUseCase(saved),
            FetchCurrentConditionUseCase(forecasts, preferences),
            FetchDailyForecastUseCase(forecasts, preferences),
            FetchHourlyForecastUseCase(forecasts, preferences),
            FetchPreferencesUseCase(preferences),
            subscriber,
            ConditionIconResolver(context),
            SaveLocationUseCase(saved, SubscriptionAnalytics(logger, subscriber)),
        )
    }

    @After
    fun tearDown() {
        // Stops the server started in setUp, releasing it before the next test starts another.
        server.stop()
    }

    @Test
    fun loadShowsEachSectionAndSaveHidesThePlus() = runBlocking {
        // load() runs inside runBlocking, so the state is read after it returns; if the load had
        // failed, the cast to ValidState would throw and fail the test.
        ForecastInitLoader(viewModel, point).load()
        val state = viewModel.state.value as ForecastState.ValidState
        // No geocoder answer here, so the place takes the default name.
        assertEquals(LocationEntry("Current Location", point, false), state.location)
        // No purchase is made in this fresh setup, so the subscriber check reports not subscribed.
        assertFalse(state.isSubscribed)

        // Every hour shows its own reading, on a 12-hour clock where noon is 12PM.
        val hours = viewModel.fetchHourlyForecast(point)
        // Each hour's temperature is the number plus a degree sign, for example 72 becomes "72°",
        // and the hours keep the order in which they were fetched.
        assertEquals(hours.map { "${it.temperature}\u00b0" }, state.hourlyForecast.map { it.temperature })
        assertEquals(hours.map { it.weatherDescription }, state.hourlyForecast.map { it.summary })
        // No leading zero and no minutes: nine in the morning is "9AM", noon is "12PM" and
        // midnight is "12AM".
        assertTrue(state.hourlyForecast.all { it.time.matches(Regex("(1[0-2]|[1-9])(AM|PM)")) })

        val days = viewModel.fetchDailyForecast(point)
        // The first day's range puts the high before the low, so a high of 80 and a low of 65 read
        // "80°/65°"; precipitation is the raw number with a percent sign.
        assertEquals("${days[0].high}\u00b0/${days[0].low}\u00b0", state.dailyForecast[0].temperatureRange)
        assertEquals("${days[0].precipitation}%", state.dailyForecast[0].precipitation)
        // Each hour and each day shows its own icon.
        val icons = viewModel.conditionIconResolver
        // Hourly icons follow each hour's own day or night flag, while daily icons are always
        // resolved as day.
        assertEquals(hours.map { icons.conditionIcon(it.icon, it.dayOrNight) }, state.hourlyForecast.map { it.iconRes })
        assertEquals(days.map { icons.conditionIcon(it.icon!!, DayNight.DAY) }, state.dailyForecast.map { it.iconRes })
        // The current-conditions high comes from the first day of the daily forecast, not from the
        // current reading.
        assertEquals("${days[0].high}\u00b0", state.currentConditions.high)

        val now = viewModel.fetchCurrentCondition(point)!!
        assertEquals("${now.temperature}\u00b0", state.currentConditions.temperature)
        // With no preferences saved, the units are miles and miles per hour.
        assertEquals("${now.visibility} mi", state.details.visibility)
        assertEquals("${now.windSpeed} mph", state.wind.speed)
        // Sunrise has two-digit hours with minutes and AM or PM, for example "06:42 AM", unlike
        // the hourly list's bare "6AM".
        assertTrue(state.sunriseSunset.sunrise.matches(Regex("\\d\\d:\\d\\d [AP]M")))

        // Saving the loaded entry flips isSaved in the shown state and also stores the place, as
        // the check through the use case confirms.
        AddLocationCoroutine(viewModel, state.location).run()
        assertTrue((viewModel.state.value as ForecastState.ValidState).location.isSaved)
        assertTrue(viewModel.isSavedLocation.isSavedLocation(LocationData("Current Location", point)))
    }

    @Test
    fun metricOnA24HourClockShowsInEachSection() = runBlocking {
        // Saved before the load, so the use cases format with metric units and a 24-hour clock.
        preferences.save(Preferences(MeasurementSystem.METRIC, false, TimeFormat.F_24_HOURS))
        ForecastInitLoader(viewModel, point).load()
        val state = viewModel.state.value as ForecastState.ValidState
        // Hours run from 0 to 23 with no leading zero and always end in ":00", for example "7:00"
        // or "23:00".
        assertTrue(state.hourlyForecast.all { it.time.matches(Regex("(1?\\d|2[0-3]):00")) })
        // Sunset has two-digit hours and no AM or PM, for example "19:05".
        assertTrue(state.sunriseSunset.sunset.matches(Regex("\\d\\d:\\d\\d")))
        assertTrue(state.details.visibility.endsWith(" km"))
        assertTrue(state.wind.speed.endsWith(" km/h"))
    }

    @Test
    fun aFailedFetchLeavesTheHeaderOverTheError() = runBlocking {
        // The server refuses a latitude out of range.
        val nowhere = Location(95.0, 0.0)
        ForecastInitLoader(viewModel, nowhere).load()
        // Even in the error state the header keeps its location entry, with the default name and
        // not saved.
        assertEquals(ForecastState.ErrorState(LocationEntry("Current Location", nowhere, false)), viewModel.state.value)
    }
}
