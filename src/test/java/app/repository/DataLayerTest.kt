/*
 * Runs the data layer as the application component wires it, against a WeatherServer on a free
 * port whose URL reaches the app through the weather.api.url system property. Use cases are called
 * as functions over the repositories. The tests cover forecasts and their cache, saved locations,
 * preferences and map config, subscriber and session state, last-known location and geocoding,
 * condition icons and location permission. Each test starts its own server, and the property is
 * cleared afterwards.
 */
package app.repository

import android.location.Address
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.domain.usecase.ConditionIconResolver
import app.domain.usecase.FetchCurrentConditionUseCase
import app.domain.usecase.FetchDailyForecastUseCase
import app.domain.usecase.FetchHourlyForecastUseCase
import app.domain.usecase.GetPurchasedProductsUseCase
import app.domain.usecase.IsSavedLocationUseCase
import app.domain.usecase.LocationPermissionChecker
import app.domain.usecase.SaveLocationUseCase
import app.weather.map.DayNight
import app.weather.map.EnumValue
import app.weather.map.Location
import app.weather.map.LocationData
import app.weather.map.MapConfig
import app.weather.map.MapProjection
import app.weather.map.MapType
import app.weather.map.MeasurementSystem
import app.weather.map.Preferences
import app.weather.map.TimeFormat
import com.ixteren.R
import com.ixteren.WeatherApp
import com.ixteren.data.provider.prefs.InitialLocationData
import com.ixteren.data.provider.prefs.MapConfigData
import com.torverel.ivorysdk.core.Ivory_Java
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import weather.server.WeatherServer

/** The data layer as the app's graph builds it, against the weather server stand-in. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private lateinit var server: WeatherServer
    /**
     * A getter, not a field, so each access reads the application Robolectric set up for the
     * current test.
     */
    private val app: WeatherApp get() = ApplicationProvider.getApplicationContext()
    private val graph get() = app.component
    private val place = Location(40.71, -74.0)

    @Before
    fun setUp() {
        // Port 0 lets the server take any free port, and baseUrl carries the real one.
        server = WeatherServer.start(0)
        System.setProperty("weather.api.url", server.baseUrl())
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("weather.api.url")
    }

    @Test
    fun forecastsComeInTheStoredUnits() = runBlocking {
        val prefs = graph.preferencesRepository.get()
        val forecasts = graph.forecastRepository.get()
        // Imperial is the stored default, as the preferences test shows, so temperatures come in
        // F.
        assertEquals("F", FetchCurrentConditionUseCase(forecasts, prefs)(place)!!.temperatureUnits)
        val hourly = FetchHourlyForecastUseCase(forecasts, prefs)(place)
        val daily = FetchDailyForecastUseCase(forecasts, prefs)(place)
        // Expects at least 24 hourly and 5 daily entries, each stamped with a time or a date.
        assertTrue(hourly.size >= 24 && hourly.all { it.temperatureUnits == "F" && it.datetime != null })
        assertTrue(daily.size >= 5 && daily.all { it.temperatureUnits == "F" && it.date != null })

        // A units change drops the cached forecasts, so each type is fetched again in Celsius.
        prefs.save(prefs.fetchPrefs().copy(measurementSystem = MeasurementSystem.METRIC))
        assertEquals("C", FetchDailyForecastUseCase(forecasts, prefs)(place).first().temperatureUnits)
        assertEquals("C", FetchHourlyForecastUseCase(forecasts, prefs)(place).first().temperatureUnits)
        assertEquals("C", FetchCurrentConditionUseCase(forecasts, prefs)(place)!!.temperatureUnits)
    }

    @Test
    fun aFailedFetchGivesNothingAndIsNotKept() = runBlocking {
        val prefs = graph.preferencesRepository.get()
        val forecasts = graph.forecastRepository.get()
        // With the server down, the use cases return null or empty lists rather than throwing.
        server.stop()
        assertNull(FetchCurrentConditionUseCase(forecasts, prefs)(place))
        assertTrue(FetchHourlyForecastUseCase(forecasts, prefs)(place).isEmpty())
        assertTrue(FetchDailyForecastUseCase(forecasts, prefs)(place).isEmpty())

        // Restarting on the same port keeps the URL in weather.api.url valid. The failures cached
        // nothing, so these fetches reach the server and return data.
        server = WeatherServer.start(server.port())
        assertTrue(FetchHourlyForecastUseCase(forecasts, prefs)(place).isNotEmpty())
        assertTrue(FetchDailyForecastUseCase(forecasts, prefs)(place).isNotEmpty())
        // An empty hourly list in the cache is a miss, fetched again.
        graph.memoryDataSource.get().hourlyForecasts[place] = emptyList()
        assertTrue(FetchHourlyForecastUseCase(forecasts, prefs)(place).isNotEmpty())
    }

    @Test
    fun savedLocationsAreStoredListedAndDeleted() = runBlocking {
        val repository = graph.savedLocationsRepository.get()
        val austin = LocationData("Austin, TX", Location(30.27, -97.74))
        // Saving also logs an add_location analytics event, checked below.
        SaveLocationUseCase(repository, graph.subscriptionAnalytics.get())(austin)
        assertTrue(IsSavedLocationUseCase(repository).isSavedLocation(austin))
        // A match needs the same city as well as the same coordinates: the copy with another city
        // is not saved.
        assertFalse(IsSavedLocationUseCase(repository).isSavedLocation(austin.copy(city = "Dallas, TX")))
        assertTrue(Ivory_Java.AnalyticsHelper.LoggedEvents.any { it.name == "add_location" })

        val saved = repository.fetchAll().single()
        assertEquals("Austin, TX", saved.title)
        // Deleting through the DAO by the stored row's id empties what fetchAll returns.
        repository.localDataSource.dao.deleteLocation(saved.id!!)
        assertTrue(repository.fetchAll().isEmpty())
    }

    @Test
    fun preferencesAndMapConfigAreSavedAndReadBack() = runBlocking {
        val prefs = graph.preferencesRepository.get()
        // A fresh install reads imperial units, true for the flag and a 12-hour clock.
        assertEquals(Preferences(MeasurementSystem.IMPERIAL, true, TimeFormat.F_12_HOURS), prefs.fetchPrefs())
        var heard: Preferences? = null
        // save passes the new Preferences to each listener, so it lands in heard.
        prefs.listeners.add { heard = it }
        val changed = Preferences(MeasurementSystem.METRIC, false, TimeFormat.F_24_HOURS)
        prefs.save(changed)
        assertEquals(changed, heard)
        // A second repository over the map config's data provider reads the saved values, so
        // preferences and map config share that provider.
        assertEquals(changed, PreferencesRepository(graph.mapConfigRepository.get().dataProvider).fetchPrefs())

        val maps = graph.mapConfigRepository.get()
        assertEquals(MapConfig(weatherLayer = MapProjection.RADAR_OVER_SATELLITE), maps.fetchMapConfig())
        // Stored names are mapped back to enums: SNOWFALL to MapProjection.SNOWFALL, LIGHTNING to
        // EnumValue.LIGHTNING and DARK to MapType.DARK. The remaining values pass through in
        // order.
        maps.dataProvider.writeMapConfig(MapConfigData("SNOWFALL", listOf("LIGHTNING"), "DARK", 0.5f, false, true, false, false))
        assertEquals(
            MapConfig(MapProjection.SNOWFALL, listOf(EnumValue.LIGHTNING), MapType.DARK, 0.5f, false, true, false, false),
            maps.fetchMapConfig(),
        )
    }

    @Test
    fun aFreshInstallIsNoSubscriberAndCountsItsSessions() = runBlocking {
        // A fresh install has no purchases, so neither check finds a subscriber.
        assertFalse(graph.newSubscriberChecker().isSubscriber())
        assertTrue(GetPurchasedProductsUseCase(graph.billingRepository.get()).getPurchasedProducts().isEmpty())

        val prefs = graph.preferencesRepository.get()
        assertFalse(prefs.hasSeenOnboarding())
        prefs.setHasSeenOnboarding()
        assertTrue(prefs.hasSeenOnboarding())

        // The app's start counted one session; each update counts one more.
        repeat(20) {
            // Twenty rounds of running queued main-thread work, 10 ms apart, give work started
            // with the app time to store its session count before it is read.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val sessions = prefs.dataProvider.prefs
        assertEquals(1, sessions.getInt("currentSession", 0))
        prefs.updateCurrentSession()
        assertEquals(2, sessions.getInt("currentSession", 0))
    }

    @Test
    fun placesComeFromTheStoreAndTheGeocoder() = runBlocking {
        val locations = graph.locationRepository.get()
        // With no initial location saved, these coordinates are returned; after saving one, that
        // location is returned instead.
        assertEquals(Location(34.04999999, -118.239999999), locations.getLastKnownLocation())
        locations.prefsDataSource.saveInitialLocation(InitialLocationData(51.5, -0.12))
        assertEquals(Location(51.5, -0.12), locations.getLastKnownLocation())

        // With no geocoder result, the city name falls back to the default-location string
        // resource.
        assertEquals(app.getString(R.string.map_screen_default_location), locations.cityName(place))
        val london = Address(Locale.US).apply { locality = "London"; adminArea = "England" }
        // Robolectric's geocoder shadow returns this address, whose locality and adminArea are
        // joined with a comma.
        shadowOf(locations.geocoderDataProvider.geocoder).setFromLocation(listOf(london))
        assertEquals("London, England", locations.cityName(place))
    }

    @Test
    fun conditionIconsAndLocationPermission() {
        val icons = ConditionIconResolver(app)
        // The icon is picked from the file name, whatever the URL before it. rain at night gets
        // the night drawable, and an unknown name like hail gets the default.
        assertEquals(R.drawable.condition_partly_cloudy, icons.conditionIcon("http://h/icons/partly-cloudy.png", DayNight.DAY))
        assertEquals(R.drawable.condition_rain_night, icons.conditionIcon("rain.png", DayNight.NIGHT))
        assertEquals(R.drawable.condition_default, icons.conditionIcon("hail.png", DayNight.DAY))

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The check reads the application's granted permissions, so granting coarse location alone
        // turns it true.
        val checker = LocationPermissionChecker(PermissionResults())
        assertFalse(checker.hasLocationPermission(activity))
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION)
        assertTrue(checker.hasLocationPermission(activity))
    }
}
