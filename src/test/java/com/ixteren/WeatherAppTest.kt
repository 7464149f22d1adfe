/*
 * Checks the state left by the application's onCreate, which Robolectric runs before each test:
 * the default crash handler, the SDK's launch count mirrored into the data preferences, the
 * purchase status, the built-in review config and the log broadcast receiver. The second test
 * checks that onLowMemory replaces the shared coroutine scope instead of reusing it.
 */
package com.ixteren

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.logs.CrashHandler
import app.logs.LogHelper
import app.review.SharedState
import com.torverel.ivorysdk.core.Ivory_Java
import kotlinx.coroutines.isActive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** What the application's start sets up before any screen opens. */
@RunWith(RobolectricTestRunner::class)
class WeatherAppTest {
    private val app: WeatherApp = ApplicationProvider.getApplicationContext()

    @Test
    fun theStartSetsUpCrashHandlingLogsTheSdkAndTheReviewConfig() {
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() is CrashHandler)

        // The SDK's launch count includes at least the start Robolectric made for this test.
        val launches = Ivory_Java.Instance.Metrics.GetValueLong(Ivory_Java.SystemMetrics.APPLICATION_LaunchCount)
        assertTrue(launches >= 1)
        // The 0L default is only returned when the key is missing, so a match shows the start
        // wrote currentSession.
        assertEquals(launches, app.getSharedPreferences("data", Context.MODE_PRIVATE).getLong("currentSession", 0L))
        // With no purchase made, the SDK's purchase-status user property reads Free.
        assertEquals(Ivory_Java.PurchaseStatus.Free, Ivory_Java.AnalyticsHelper.GetPurchaseStatusUserProperty())

        // No remote value: the built-in review config is in force, with the app's name.
        assertEquals(2, SharedState.config!!.casualUserConfig.coreActionsCounter)
        assertEquals(25, SharedState.config!!.powerUserConfig.coreActionsCounter)
        // The name is compared with a no-break space between its words, not a plain space.
        assertEquals("Weather\u00a0Radar", SharedState.app.appName)

        // The SDK's log broadcast reaches the log file.
        app.sendBroadcast(Intent("com.torverel.ivorysdk.SEND").setPackage(app.packageName).putExtra("message", "from the SDK"))
        // The broadcast is only delivered once the main looper is idled, and the file is read only
        // after flushLogs.
        shadowOf(Looper.getMainLooper()).idle()
        LogHelper.flushLogs(app)
        assertTrue(LogHelper.logFile(app).readText().contains("from the SDK"))
    }

    @Test
    fun lowMemoryCancelsTheAppScopeAndOpensANewOne() {
        val before = WeatherApp.coroutineScope
        app.onLowMemory()
        // The old scope is cancelled and a new, active one takes its place, so anything still
        // holding the old reference is stopped.
        assertFalse(before.isActive)
        assertNotSame(before, WeatherApp.coroutineScope)
        assertTrue(WeatherApp.coroutineScope.isActive)
    }
}
