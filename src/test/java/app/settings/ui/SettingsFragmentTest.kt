/*
 * Robolectric tests that launch the main activity from the launcher intent, open settings through
 * the map's settings button, and act on its Compose semantics nodes by their visible text. Each
 * test then checks one kind of side effect: saved preferences and their listeners, window flags
 * and the map clock, started intents, consent screens and analytics events, the billing purchase
 * list, or the web-view login's token. Several singletons outlive a test. setUp clears the
 * recorded lists and the Compose dispatcher flags. tearDown closes the activity before stopping
 * the local server and resetting profile and remote-config state.
 */
package app.settings.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.WindowManager
import android.webkit.WebView
import android.widget.ImageButton
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.map.MapFragment
import app.weather.map.MeasurementSystem
import app.weather.map.Preferences
import app.weather.map.TimeFormat
import com.android.billingclient.api.PlayStoreStandIn
import com.android.billingclient.api.Purchase
import com.google.firebase.provider.FirebaseInitProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixteren.R
import com.ixteren.WeatherApp
import com.ixteren.presentation.MainActivity
import com.ixteren.presentation.nodes
import com.ixteren.presentation.settle
import com.torverel.appbundles.internal.AppBundlesWebViewFragment
import com.torverel.ivorysdk.core.Ivory_Java
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.runBlocking
import java.io.File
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import weather.server.WeatherServer

/** The settings screen hosted in the app's main activity, acted on through its Compose nodes. */
@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {
    private lateinit var server: WeatherServer
    /**
     * Null until openSettings runs; tearDown walks it through pause, stop and destroy, and the
     * rotation test recreates the activity through it.
     */
    private var controller: ActivityController<MainActivity>? = null
    private val app: WeatherApp get() = ApplicationProvider.getApplicationContext()
    private val ivory = Ivory_Java.Instance

    @Before
    fun setUp() {
        server = WeatherServer.start(0)
        // Set before openSettings builds any activity, and cleared in tearDown.
        System.setProperty("weather.api.url", server.baseUrl())
        composeMainDispatcherRescheduled()
        // These static lists gather events across tests, so clearing them lets assertions compare
        // whole lists.
        Ivory_Java.AnalyticsHelper.LoggedEvents.clear()
        Ivory_Java.ConsentHelper.Shown.clear()
        // openSettings asserts the map fragment is there right after launch, so onboarding is
        // marked seen beforehand.
        runBlocking { app.component.preferencesRepository.get().setHasSeenOnboarding() }
    }

    @After
    fun tearDown() {
        // Closing the screen and letting the looper run leaves no Compose work queued on the main
        // thread when Robolectric resets it for the next test.
        controller?.pause()?.stop()?.destroy()
        settle()
        server.stop()
        System.clearProperty("weather.api.url")
        // The profile, the bundled-product flag and remote-config defaults are process-wide, so a
        // test that sets them would leak into the next.
        ivory.UserProfile.SetAppBundlesId(0)
        ivory.UserProfile.SetAppBundlesToken(null)
        ivory.SURUS.bundledProduct = false
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
    }

    /** The main activity from the launcher intent, with the settings screen opened from the map. */
    private fun openSettings(subscriber: Boolean = false): Pair<MainActivity, SettingsFragment> {
        // The chain runs through visible(), which attaches the window so clicks reach the views.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent)
            .create().start().postCreate(null).resume().visible()
        this.controller = controller
        val activity = controller.get()
        settle()
        // Only the test's own call makes a subscriber, through a bundled product; the store never does.
        ivory.SURUS.bundledProduct = subscriber
        MapFragment.findMapFragment(activity.supportFragmentManager)!!.binding!!.settingsButton.performClick()
        settle()
        return activity to activity.supportFragmentManager.findFragmentByTag("SettingsFragment") as SettingsFragment
    }

    /**
     * A node's Text property is a list of strings, joined into one label; nodes without text are
     * skipped.
     */
    private fun texts(settings: SettingsFragment) =
        nodes(settings.requireView()).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }

    private fun click(settings: SettingsFragment, text: String) {
        // Takes the first clickable node whose joined text equals the label exactly; if there is
        // none, first throws and the test fails with no click made.
        nodes(settings.requireView())
            .first { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
            .config[SemanticsActions.OnClick].action!!()
        settle()
    }

    /**
     * Robolectric removes the intent it returns from its queue, so each call sees the next intent
     * or null.
     */
    private fun nextStarted(activity: MainActivity): Intent? = shadowOf(activity).nextStartedActivity

    @Test
    fun unitsAutoSleepAndClockAreSavedAndListenersHearThem() {
        val (_, settings) = openSettings()
        val repository = app.component.preferencesRepository.get()
        val heard = mutableListOf<Preferences>()
        // Registered after opening, so only the three clicks below are heard, one event each.
        repository.listeners.add { heard += it }
        // Auto-sleep is a toggle, so the expected value is the opposite of what was saved before.
        // With false before, the result is Preferences(METRIC, true, F_24_HOURS).
        val before = runBlocking { repository.fetchPrefs() }

        click(settings, "Metric")
        click(settings, "Device automatically goes to sleep")
        click(settings, "24 hours")

        val saved = runBlocking { repository.fetchPrefs() }
        assertEquals(Preferences(MeasurementSystem.METRIC, !before.autoSleep, TimeFormat.F_24_HOURS), saved)
        assertEquals(saved, heard.last())
        assertEquals(3, heard.size)
    }

    @Test
    fun theClockAndAutoSleepChosenApplyToTheMap() {
        val (activity, settings) = openSettings()
        val map = MapFragment.findMapFragment(activity.supportFragmentManager)!!.binding!!
        // Kotlin's infix and binds tighter than !=, so this tests whether the keep-screen-on bit
        // is set.
        val keepOn = { activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0 }
        val before = keepOn()

        click(settings, "24 hours")
        click(settings, "Device automatically goes to sleep")

        // The whole text must be two digits, a colon and two digits, so a trailing AM or PM fails
        // the match.
        assertTrue(Regex("\\d\\d:\\d\\d").matches(map.dateText.text))
        assertEquals(!before, keepOn())
    }

    @Test
    fun theLinksOpenTheirPagesAndTheConsentScreens() {
        val (activity, settings) = openSettings(subscriber = true)
        val links = mapOf(
            "FAQ" to "https://support.example/hc/en-us",
            "Terms & Conditions" to "https://company.example/terms-of-service/",
            "Rate us" to "https://play.google.com/store/apps/details?id=com.ixteren",
            "Manage purchases" to "https://play.google.com/store/account/subscriptions?package=com.ixteren",
        )
        // nextStarted consumes each intent, so every row is checked against the intent its own
        // click started.
        links.forEach { (row, url) ->
            click(settings, row)
            val opened = nextStarted(activity)!!
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals(url, opened.dataString)
        }
        click(settings, "Privacy Policy")
        click(settings, "Privacy Center")
        // Both privacy rows open consent screens rather than intents, recorded in click order.
        assertEquals(listOf("PrivacyPolicy", "PrivacyCenter"), Ivory_Java.ConsentHelper.Shown)
    }

    @Test
    fun restoringAsksTheStoreAndKeepsOnlyVerifiedPurchases() {
        val (_, settings) = openSettings(subscriber = true)
        val billing = app.component.billingRepository.get().dataProvider.billingManager
        // The app held the test's purchase and the store reports it too, but nothing signed it with the app's licence key.
        val purchase = Purchase("""{"productId":"stormwatch_plus_annual","purchaseState":0}""", "")
        billing.purchases.add(purchase)
        (billing.billingClient as PlayStoreStandIn).give(purchase)
        click(settings, "Manage purchases")
        // After the Manage purchases click, the held purchase is gone because it failed
        // verification.
        assertEquals(emptyList<Purchase>(), billing.purchases)
    }

    @Test
    fun contactSupportSendsTheDiagnosticsFileInAnEmail() {
        // Android starts the manifest's Firebase init provider with the process; Robolectric
        // starts providers only when asked.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.ixteren.firebaseinitprovider")
        val (activity, settings) = openSettings(subscriber = true)

        click(settings, "Support")
        var email: Intent? = null
        // The export needs several looper turns, so this settles up to twenty times and stops once
        // an intent appears.
        repeat(20) { if (email == null) { settle(); email = nextStarted(activity) } }

        assertEquals(Intent.ACTION_SEND_MULTIPLE, email!!.action)
        // The mailto selector limits the choice to email apps, while the send action carries
        // several attachments.
        assertEquals("mailto:", email!!.selector!!.dataString)
        assertTrue(email!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains("AppBundles Active Subscription: true"))
        val attachments = email!!.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // single fails if the app's own provider supplied no attachment or more than one.
        val logs = attachments.single { it.authority == "com.ixteren.provider" }
        assertEquals("content://com.ixteren.provider/files/logs.txt", logs.toString())
        assertTrue(attachments.any { it.toString() == "content://com.ixteren.io.torverel.commons.android.library.fileprovider/files/Metadata.txt" })
        val text = activity.contentResolver.openInputStream(logs)!!.bufferedReader().readText()
        // The placeholder Firebase project gives no push token, and the export goes on without it.
        assertTrue(text.contains("Device Token: \n"))
        assertTrue(text.contains("PURCHASED ITEMS\n==========\n"))

        // Without an app that sends email, the send is dropped and the app goes on.
        shadowOf(app).checkActivities(true)
        // Deleted first so that its return marks the second export as written.
        val metadata = File(activity.filesDir, "Metadata.txt").apply { delete() }
        click(settings, "Support")
        settle { metadata.exists() }
        settle()
        assertNull(nextStarted(activity))
    }

    @Test
    fun appBundlesLogInThroughTheWebViewAndLogOut() {
        // This default is what shows the Upgrade to Premium row that starts the login.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("appbundles_display" to true))
        val (activity, settings) = openSettings()
        // The maker's servers link the account when the user refresh runs after the token is set.
        ivory.Events.AddOneTimeListener(Ivory_Java.SystemEvents.SURUS_USER_REFRESH_Complete) { _, _ ->
            ivory.UserProfile.SetAppBundlesId(7)
        }

        click(settings, "Upgrade to Premium")
        val login = activity.supportFragmentManager.findFragmentByTag("appBundles") as AppBundlesWebViewFragment
        val web = login.requireView().findViewById<WebView>(R.id.web_view)!!
        // Returning true means the client took the redirect instead of letting the web view load
        // it; the token is the auth_token query value.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "app-bundles://auth?auth_token=tok-1"))
        settle()

        assertNull(activity.supportFragmentManager.findFragmentByTag("appBundles"))
        assertEquals("tok-1", ivory.UserProfile.GetAppBundlesToken())
        // Only events prefixed appbundles are compared, in logged order.
        assertEquals(listOf("appbundles_activate_clicked", "appbundles_activate_logged_in"),
            Ivory_Java.AnalyticsHelper.LoggedEvents.map { it.name }.filter { it.startsWith("appbundles") })
        assertTrue(texts(settings).contains("Your bundle is active"))

        click(settings, "Your bundle is active")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        // Logging out resets the id set by the refresh listener and removes the stored token.
        assertEquals(0L, ivory.UserProfile.GetAppBundlesId())
        assertNull(activity.getSharedPreferences("appBundles", Context.MODE_PRIVATE).getString("authToken", null))
        assertTrue(texts(settings).contains("Upgrade to Premium"))
    }

    @Test
    fun theLoginPageTakesTheTokenFromTheRedirectOnly() {
        val (activity, _) = openSettings()
        var acquired = 0
        // Opened directly, without the settings row, with a callback that counts tokens.
        AppBundlesWebViewFragment.show(activity) { acquired++ }
        settle()
        var login = activity.supportFragmentManager.findFragmentByTag("appBundles") as AppBundlesWebViewFragment
        var web = login.requireView().findViewById<WebView>(R.id.web_view)!!
        assertEquals("https://backend.example/login?redirect_uri=app-bundles://auth", shadowOf(web).lastLoadedUrl)
        // A plain https page is not overridden, so the web view keeps loading it and no token is
        // taken.
        assertFalse(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://backend.example/next"))
        // Closing dismisses without a token.
        login.requireView().findViewById<ImageButton>(R.id.button_close)!!.performClick()
        settle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("appBundles"))
        assertEquals(0, acquired)

        AppBundlesWebViewFragment.show(activity) { acquired++ }
        settle()
        // A rotation keeps the open login and the caller's callback with it.
        val turned = controller!!.recreate().get()
        settle()
        login = turned.supportFragmentManager.findFragmentByTag("appBundles") as AppBundlesWebViewFragment
        web = login.requireView().findViewById(R.id.web_view)!!
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "app-bundles://auth?auth_token=abc"))
        settle()
        assertEquals(1, acquired)
        assertEquals("abc", turned.getSharedPreferences("appBundles", Context.MODE_PRIVATE).getString("authToken", null))
    }
}

/**
 * Compose's main dispatcher lives as long as the JVM, while Robolectric empties the main looper
 * and the choreographer between tests: a frame or a hop it had scheduled in an earlier test that
 * left a screen animating is dropped, and it would wait for it for good. Its two flags are
 * cleared so its next dispatch schedules again.
 */
internal fun composeMainDispatcherRescheduled() {
    // The Main context's interceptor is the dispatcher instance whose private flags get reset.
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").forEach {
        // The fields are found by name through reflection, so a renamed field makes
        // getDeclaredField throw NoSuchFieldException.
        AndroidUiDispatcher::class.java.getDeclaredField(it).apply { isAccessible = true }.setBoolean(dispatcher, false)
    }
}
