package com.ixteren.presentation

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.locations.saved.SavedLocationsFragment
import app.map.LocationFoundHandler
import app.map.MapFragment
import app.map.SearchLocationShower
import app.subscription.SubscriptionFragment
import com.android.billingclient.api.Purchase
import com.applovin.impl.mediation.debugger.ui.a.SearchClickDispatcher
import com.ixteren.WeatherApp
import com.wsi.mapsdk.utils.WLatLng
import host.PlaceTableGeocoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import weather.server.WeatherServer

/**
 * The forecast, saved-locations and search screens, reached from the map of the launched app as
 * a person reaches them, with the weather server stand-in and a small place table as geocoder.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlaceTableGeocoder::class], qualifiers = "w411dp-h2000dp")
class PlaceScreensTest {
    private lateinit var server: WeatherServer
    private lateinit var controller: ActivityController<MainActivity>
    private val app: WeatherApp get() = ApplicationProvider.getApplicationContext()
    private val fragments get() = controller.get().supportFragmentManager
    private val map get() = MapFragment.findMapFragment(fragments)!!

    @Before
    fun setUp() {
        server = WeatherServer.start(0)
        System.setProperty("weather.api.url", server.baseUrl())
        ShadowChoreographer.setPaused(true)
        // As in SettingsFragmentTest: Compose's main dispatcher outlives the looper of an earlier test.
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").forEach {
            AndroidUiDispatcher::class.java.getDeclaredField(it).apply { isAccessible = true }.setBoolean(dispatcher, false)
        }
        runBlocking { app.component.adHelper.get().setHasSeenOnboarding() }
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).create().start().postCreate(null).resume().visible()
        settle()
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        settle()
        server.stop()
        System.clearProperty("weather.api.url")
    }

    /** Runs the main looper for two seconds of its clock, and on until [done] holds (the server answers). */
    private fun settle(done: () -> Boolean = { true }) {
        var rounds = 0
        while (rounds++ < 20 || !done() && rounds < 400) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    private fun screen(tag: String): View = fragments.findFragmentByTag(tag)!!.requireView()

    private fun nodes(view: View): List<SemanticsNode> = when {
        view is AbstractComposeView && view.childCount > 0 -> all((view.getChildAt(0) as RootForTest).semanticsOwner.rootSemanticsNode)
        view is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun SemanticsNode.labels() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun texts(view: View) = nodes(view).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }

    private fun labels(view: View) = nodes(view).flatMap { it.labels() }

    /** Taps (or long-presses) the node that shows [label] as its text or its icon's description. */
    private fun tap(view: View, label: String, action: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>> = SemanticsActions.OnClick) {
        nodes(view).first { action in it.config && label in it.labels() }.config[action].action!!()
        settle()
    }

    private fun type(view: View, field: String, text: String) =
        nodes(view).first { SemanticsActions.SetText in it.config && field in it.labels() }
            .config[SemanticsActions.SetText].action!!(AnnotatedString(text))

    private fun openSearch() {
        SearchClickDispatcher(map, 2).onClick(map.binding!!.zoomInButton)
        settle()
    }

    private fun openSaved() {
        fragments.beginTransaction().add(2131362301, SavedLocationsFragment().apply {
            onLocationSelected = LocationFoundHandler(map)
            onAddCallback = SearchLocationShower(map)
        }, "SavedLocationsFragment").addToBackStack("SavedLocationsFragment").commit()
        // Loaded once more than the title shows: the rows, or the empty list's hint.
        settle { texts(screen("SavedLocationsFragment")).size > 1 }
    }

    private fun holdMap() = map.binding!!.mapView.performLongClick()

    /** The texts of the forecast on screen, once it has loaded. */
    private fun forecast(): List<String> {
        settle { fragments.findFragmentByTag("ForecastFragment")?.view?.let { "Sunrise and sunset" in texts(it) } == true }
        return texts(screen("ForecastFragment"))
    }

    /** The shown forecast's sections in screen order: current, hourly, daily, details, wind, sun. */
    private fun sections(): List<List<String>> {
        val t = forecast()
        return listOf(1, 5, t.indexOf("Daily forecast"), t.indexOf("Details"), t.indexOf("Wind"), t.indexOf("Sunrise and sunset"), t.size)
            .zipWithNext { from, to -> t.subList(from, to) }
    }

    @Test
    fun eachPlacesForecastShowsItsOwnWeatherInEverySection() {
        holdMap()
        assertEquals("Los Angeles, California", forecast()[0])
        val losAngeles = sections()
        tap(screen("ForecastFragment"), "Close")

        openSearch()
        type(screen("SearchLocationFragment"), "ZIP code", "99501")
        tap(screen("SearchLocationFragment"), "Submit")
        assertNull(fragments.findFragmentByTag("SearchLocationFragment"))
        assertEquals(WLatLng(61.22, -149.9), map.getMap()!!.mapRegion.center)
        assertEquals("Anchorage, Alaska", forecast()[0])
        sections().zip(losAngeles).forEach { (anchorage, la) -> assertNotEquals(la, anchorage) }
    }

    @Test
    fun aSavedPlaceIsListedPickedAndDeleted() {
        val home = map.getMap()!!.mapRegion.center
        holdMap()
        val temperature = forecast()[2]
        tap(screen("ForecastFragment"), "Save this location")
        assertFalse("Save this location" in labels(screen("ForecastFragment")))
        tap(screen("ForecastFragment"), "Close")

        openSaved()
        val row = nodes(screen("SavedLocationsFragment")).first { "Los Angeles, California" in it.labels() }.labels()
        assertTrue(temperature in row)
        // The time at the place, in its zone (the stand-in's is UTC-8 there).
        val clock = SimpleDateFormat("hh:mm a").apply { timeZone = TimeZone.getTimeZone("GMT-08:00") }
        assertTrue(listOf(0, 60_000).map { clock.format(Date(System.currentTimeMillis() - it)) }.any { it in row })

        // "+" searches a place, which is saved and shown on the map.
        nodes(screen("SavedLocationsFragment")).first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        settle()
        type(screen("SearchLocationFragment"), "City", "Austin")
        type(screen("SearchLocationFragment"), "US state", "TX")
        tap(screen("SearchLocationFragment"), "Submit")
        assertEquals(WLatLng(30.27, -97.74), map.getMap()!!.mapRegion.center)

        openSaved()
        tap(screen("SavedLocationsFragment"), "Los Angeles, California")
        assertEquals(home, map.getMap()!!.mapRegion.center)
        assertEquals("Los Angeles, California", forecast()[0])
        assertFalse("Save this location" in labels(screen("ForecastFragment")))
        tap(screen("ForecastFragment"), "Close")

        openSaved()
        // Cancel keeps both rows; confirming deletes the one held.
        for ((button, rows) in listOf(DialogInterface.BUTTON_NEGATIVE to 2, DialogInterface.BUTTON_POSITIVE to 1)) {
            tap(screen("SavedLocationsFragment"), "Los Angeles, California", SemanticsActions.OnLongClick)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
            settle { texts(screen("SavedLocationsFragment")).size == rows + 1 }
        }
        val left = texts(screen("SavedLocationsFragment"))
        assertFalse(left.any { "Los Angeles" in it })
        assertTrue(left.any { "Austin, Texas" in it })
    }

    @Test
    fun anEmptySearchShowsTheErrorAndMovesNothing() {
        val center = map.getMap()!!.mapRegion.center
        openSearch()
        tap(screen("SearchLocationFragment"), "Submit")
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue("Error" in texts(dialog))
        tap(dialog, "Dismiss")
        assertEquals(center, map.getMap()!!.mapRegion.center)
        assertTrue(fragments.findFragmentByTag("SearchLocationFragment")!!.isVisible)
    }

    @Test
    fun upgradingFromTheForecastShowsEveryDayOnReturn() {
        holdMap()
        forecast()
        tap(screen("ForecastFragment"), "Subscribe to see every day")
        assertTrue(SubscriptionFragment.isShowing(fragments))
        // Only the test's own call gives a purchase; the store's purchase screen pauses the app.
        app.component.dataReadyNotifier.get().dataProvider.billingManager.purchases
            .add(Purchase("""{"productId":"stormwatch_plus_annual","purchaseState":0}""", ""))
        controller.pause().resume()
        fragments.popBackStackImmediate()
        settle { "Subscribe to see every day" !in forecast() }
        val days = forecast()
        assertFalse("Subscribe to see every day" in days)
        assertEquals(15, days.dropWhile { it != "Daily forecast" }.drop(1).takeWhile { it != "Details" }.size / 3)
    }
}
