/*
 * Drives the launched MainActivity under Robolectric the way a person would: long-pressing and
 * clicking the map, then reading and pressing Compose semantics nodes found by their text or icon
 * description. setUp starts a local weather server on a free port and points the app at it through
 * a system property before it builds the activity. tearDown destroys the activity before it stops
 * the server and clears the property. Every helper that acts ends by settling the main looper, so
 * the next read sees the screen after the app's work and the server's answers. forecast waits for
 * the last section title before anything reads the forecast's texts.
 */
package com.ixteren.presentation

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.map.MapFragment
import app.settings.ui.composeMainDispatcherRescheduled
import app.subscription.SubscriptionFragment
import com.ixteren.WeatherApp
import com.torverel.ivorysdk.core.Ivory_Java
import com.wsi.mapsdk.utils.WLatLng
import host.PlaceTableGeocoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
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
    /**
     * Started fresh in each setUp and stopped in tearDown; its base URL is the address the app is
     * given.
     */
    private lateinit var server: WeatherServer
    private lateinit var controller: ActivityController<MainActivity>
    private val app: WeatherApp get() = ApplicationProvider.getApplicationContext()
    /**
     * These are getters rather than stored values, so each read sees the fragments as they are
     * after the last settle; map fails the test at once if no map fragment is present.
     */
    private val fragments get() = controller.get().supportFragmentManager
    private val map get() = MapFragment.findMapFragment(fragments)!!

    @Before
    fun setUp() {
        // Port 0 lets the server take any free port, and baseUrl then carries the chosen one.
        server = WeatherServer.start(0)
        // Set before the activity is created and cleared in tearDown, so each test's app talks
        // only to its own server.
        System.setProperty("weather.api.url", server.baseUrl())
        // With the choreographer paused, frames run only as settle advances the main looper's
        // clock, which keeps Compose in step with the test.
        ShadowChoreographer.setPaused(true)
        composeMainDispatcherRescheduled()
        // runBlocking returns only after setHasSeenOnboarding completes, before the activity
        // exists.
        runBlocking { app.component.preferencesRepository.get().setHasSeenOnboarding() }
        // The package's launch intent, so the activity starts as it would from the launcher; !!
        // fails the test if the package has none.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Taken through resume and visible so the window is attached and the Compose content is
        // laid out before any node is read.
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).create().start().postCreate(null).resume().visible()
        settle()
        // Past the upgrade prompt of the app's open, if it came up, to the map.
        if (SubscriptionFragment.isShowing(fragments)) fragments.popBackStackImmediate()
    }

    @After
    fun tearDown() {
        // The activity is destroyed and its remaining posted work is run before the server stops.
        controller.pause().stop().destroy()
        settle()
        server.stop()
        System.clearProperty("weather.api.url")
        // The upgrade test sets this flag on a shared instance; resetting it here keeps the flag
        // from carrying into later tests.
        Ivory_Java.Instance.SURUS.bundledProduct = false
    }

    /**
     * !! fails if no fragment has the tag, and requireView throws if that fragment has no view
     * yet.
     */
    private fun screen(tag: String): View = fragments.findFragmentByTag(tag)!!.requireView()

    /**
     * A node's labels are its text entries followed by its content descriptions; a node with
     * neither gives an empty list.
     */
    private fun SemanticsNode.labels() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /**
     * Each node that has text gives one string, with its entries joined by ", ". Nodes without
     * text are dropped, so indexes such as forecast()[0] count only text nodes, in tree order.
     */
    private fun texts(view: View) = nodes(view).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }

    private fun labels(view: View) = nodes(view).flatMap { it.labels() }

    /** Taps (or long-presses) the node that shows [label] as its text or its icon's description. */
    private fun tap(view: View, label: String, action: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>> = SemanticsActions.OnClick) {
        // first throws if no node has both the action and the label, which fails the test with the
        // screen unchanged; the action's Boolean result is ignored.
        nodes(view).first { action in it.config && label in it.labels() }.config[action].action!!()
        settle()
    }

    /**
     * Does not settle: callers follow with a tap, and that tap's settle lets the typed text reach
     * the screen's state.
     */
    private fun type(view: View, field: String, text: String) =
        nodes(view).first { SemanticsActions.SetText in it.config && field in it.labels() }
            .config[SemanticsActions.SetText].action!!(AnnotatedString(text))

    /** Taps the map's search button. */
    private fun openSearch() {
        // Clicking the view runs the button's listener, and settle then lets the search screen
        // appear.
        map.binding!!.zoomInButton.performClick()
        settle()
    }

    /** Taps the map's saved-locations button. */
    private fun openSaved() {
        map.binding!!.dividerView.performClick()
        // Loaded once more than the title shows: the rows, or the empty list's hint.
        settle { texts(screen("SavedLocationsFragment")).size > 1 }
    }

    /**
     * No settle here; forecast() does the waiting for the screen this opens.
     */
    private fun holdMap() = map.binding!!.mapView.performLongClick()

    /** The texts of the forecast on screen, once it has loaded. */
    private fun forecast(): List<String> {
        // Waits until the forecast fragment exists and shows its last section title, so every
        // section is on screen. The safe calls keep the check false, rather than failing, while
        // the fragment is still being added.
        settle { fragments.findFragmentByTag("ForecastFragment")?.view?.let { "Sunrise and sunset" in texts(it) } == true }
        return texts(screen("ForecastFragment"))
    }

    /** The shown forecast's sections in screen order: current, hourly, daily, details, wind, sun. */
    private fun sections(): List<List<String>> {
        val t = forecast()
        // These are cut points in the texts: 0 is the place name, 1 to 4 are the current
        // conditions and 5 is the first hourly entry, followed by each title's index. zipWithNext
        // pairs neighbours into six sublists; with Daily at 20 and Details at 40, the daily
        // section is texts 20 to 39. A title that is not found gives -1, and subList then throws.
        return listOf(1, 5, t.indexOf("Daily forecast"), t.indexOf("Details"), t.indexOf("Wind"), t.indexOf("Sunrise and sunset"), t.size)
            .zipWithNext { from, to -> t.subList(from, to) }
    }

    @Test
    fun eachPlacesForecastShowsItsOwnWeatherInEverySection() {
        // Long-pressing the map opens the forecast, whose first text is the place name.
        holdMap()
        assertEquals("Los Angeles, California", forecast()[0])
        val losAngeles = sections()
        tap(screen("ForecastFragment"), "Close")
        // The map's center after the first forecast, used to show that the failed search leaves
        // the map where it was.
        val center = map.getMap()!!.mapRegion.center

        // An empty search shows the error, and nothing moves.
        openSearch()
        tap(screen("SearchLocationFragment"), "Submit")
        // The error dialog is searched through its window's decor view, which nodes walks down to
        // the dialog's Compose content.
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue("Error" in texts(dialog))
        tap(dialog, "Dismiss")
        assertEquals(center, map.getMap()!!.mapRegion.center)
        assertNull(fragments.findFragmentByTag("ForecastFragment"))

        // The geocoder in the test config resolves 99501, so the submit below should close search,
        // center the map and open the forecast.
        type(screen("SearchLocationFragment"), "ZIP code", "99501")
        tap(screen("SearchLocationFragment"), "Submit")
        assertNull(fragments.findFragmentByTag("SearchLocationFragment"))
        // The map is centered on the coordinates the place table gives for that ZIP code.
        assertEquals(WLatLng(61.22, -149.9), map.getMap()!!.mapRegion.center)
        assertEquals("Anchorage, Alaska", forecast()[0])
        // There are six pairs of sections, and each pair must differ, so no section keeps the Los
        // Angeles values after the place changes.
        sections().zip(losAngeles).forEach { (anchorage, la) -> assertNotEquals(la, anchorage) }
    }

    @Test
    fun aSavedPlaceIsListedPickedAndDeleted() {
        // The map's center at launch, which the Los Angeles saved row must return to later.
        val home = map.getMap()!!.mapRegion.center
        holdMap()
        // Text 2, the second text of the current section, is expected to reappear in the saved
        // row.
        val temperature = forecast()[2]
        tap(screen("ForecastFragment"), "Save this location")
        // Once the place is saved, its forecast no longer offers the save action.
        assertFalse("Save this location" in labels(screen("ForecastFragment")))
        tap(screen("ForecastFragment"), "Close")

        openSaved()
        // The labels of the first node that names the place, which is the row; they hold its
        // temperature and its local time.
        val row = nodes(screen("SavedLocationsFragment")).first { "Los Angeles, California" in it.labels() }.labels()
        assertTrue(temperature in row)
        // The time at the place, in its zone (the stand-in's is UTC-8 there).
        val clock = SimpleDateFormat("hh:mm a").apply { timeZone = TimeZone.getTimeZone("GMT-08:00") }
        // Both this minute and the previous one are accepted, since the minute can turn between
        // the row being drawn and this check.
        assertTrue(listOf(0, 60_000).map { clock.format(Date(System.currentTimeMillis() - it)) }.any { it in row })

        // "+" searches a place, which is saved and shown on the map.
        nodes(screen("SavedLocationsFragment")).first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        settle()
        type(screen("SearchLocationFragment"), "City", "Austin")
        type(screen("SearchLocationFragment"), "US state", "TX")
        tap(screen("SearchLocationFragment"), "Submit")
        // Submitting from this path also centers the map on the place that was found.
        assertEquals(WLatLng(30.27, -97.74), map.getMap()!!.mapRegion.center)

        openSaved()
        // Picking a saved row moves the map back and opens that place's forecast.
        tap(screen("SavedLocationsFragment"), "Los Angeles, California")
        assertEquals(home, map.getMap()!!.mapRegion.center)
        assertEquals("Los Angeles, California", forecast()[0])
        // A place that is already saved shows no save action.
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
        // Only the Austin row is left.
        assertFalse(left.any { "Los Angeles" in it })
        assertTrue(left.any { "Austin, Texas" in it })
    }

    @Test
    fun upgradingFromTheForecastOpensThePaywallAndTheForecastShowsEveryDayOnReturn() {
        holdMap()
        // The daily section: the texts between the "Daily forecast" and "Details" titles.
        fun days() = forecast().dropWhile { it != "Daily forecast" }.drop(1).takeWhile { it != "Details" }
        val free = days()
        // The free forecast offers this upgrade action, which should open the paywall.
        tap(screen("ForecastFragment"), "Subscribe to see every day")
        assertTrue(SubscriptionFragment.isShowing(fragments))

        // A subscriber by the App Bundles bundled product, which only the test's own call gives;
        // the app goes to the background and back (the store's or the sign-in screen covers it),
        // then the paywall is closed.
        Ivory_Java.Instance.SURUS.bundledProduct = true
        controller.pause().resume()
        tap(screen("SubscriptionFragment"), "Close")
        assertFalse(SubscriptionFragment.isShowing(fragments))
        // Waits until the forecast redraws without the upgrade action.
        settle { "Subscribe to see every day" !in forecast() }
        val all = days()
        assertFalse("Subscribe to see every day" in all)
        // Each day shows its date, its rain chance and its high/low.
        assertEquals(15, all.size / 3)
        // The subscriber sees more daily texts than the free forecast showed.
        assertTrue(all.size > free.size)
    }
}
