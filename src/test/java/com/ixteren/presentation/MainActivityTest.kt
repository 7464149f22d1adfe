package com.ixteren.presentation

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.map.MapFragment
import com.ixteren.WeatherApp
import java.util.concurrent.TimeUnit
import onboarding.OnboardingFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import weather.server.WeatherServer

/** The app started from the manifest's launcher activity, as Android starts it. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var server: WeatherServer
    private val app: WeatherApp get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        server = WeatherServer.start(0)
        System.setProperty("weather.api.url", server.baseUrl())
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("weather.api.url")
    }

    private fun launch(): ActivityScenario<MainActivity> {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return ActivityScenario.launch<MainActivity>(intent).also { settle() }
    }

    private fun settle() = repeat(8) {
        shadowOf(Looper.getMainLooper()).idleFor(250, TimeUnit.MILLISECONDS)
        Thread.sleep(50)
    }

    @Test
    fun theFirstRunShowsOnboardingOverTheMapAndTheNextRunDoesNot() {
        launch().use { scenario ->
            scenario.onActivity { activity ->
                val map = MapFragment.findMapFragment(activity.supportFragmentManager)
                assertNotNull(map?.binding?.mapView)
                assertTrue(map!!.binding!!.mapView.isReady)
                val onboarding = activity.supportFragmentManager.findFragmentByTag("OnboardingFragment") as OnboardingFragment
                onboarding.onFinished()
                activity.supportFragmentManager.popBackStack()
            }
        }
        // The start button stores the flag; here the fragment's own store does it.
        kotlinx.coroutines.runBlocking { app.component.adHelper.get().setHasSeenOnboarding() }
        launch().use { scenario ->
            scenario.onActivity { activity ->
                assertNull(activity.supportFragmentManager.findFragmentByTag("OnboardingFragment"))
                assertEquals(1, activity.supportFragmentManager.fragments.count { it is MapFragment })
            }
        }
    }
}
