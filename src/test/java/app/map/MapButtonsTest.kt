package app.map

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.ixteren.WeatherApp
import com.ixteren.presentation.MainActivity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import weather.server.WeatherServer

/** The map's buttons, through their click dispatchers, open the screens over the map. */
@RunWith(RobolectricTestRunner::class)
class MapButtonsTest {
    private lateinit var server: WeatherServer
    private val app: WeatherApp get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        server = WeatherServer.start(0)
        System.setProperty("weather.api.url", server.baseUrl())
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("weather.api.url")
    }

    private fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }

    @Test
    fun eachMapButtonOpensItsScreen() {
        runBlocking { app.component.adHelper.get().setHasSeenOnboarding() }
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent)
            .create().start().postCreate(null).resume().visible().get()
        settle()
        val map = MapFragment.findMapFragment(activity.supportFragmentManager)!!
        val fragments = activity.supportFragmentManager

        map.binding!!.layersButton.performClick()
        settle()
        assertNotNull(fragments.findFragmentByTag("LayersFragment"))
        fragments.popBackStackImmediate()

        map.binding!!.settingsButton.performClick()
        settle()
        assertNotNull(fragments.findFragmentByTag("SearchLocationFragment"))
        assertEquals("click_search_icon",
            com.torverel.ivorysdk.core.Ivory_Java.AnalyticsHelper.LoggedEvents.last().name)
        fragments.popBackStackImmediate()

        map.binding!!.compassButton.performClick()
        settle()
        assertNotNull(fragments.findFragmentByTag("SavedLocationsFragment"))
    }
}
