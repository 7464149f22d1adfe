/*
 * Tests AppOpenFlowHelper against a remote config faked inside the test, with real preferences,
 * billing and promo objects. It checks the prompt config read from JSON and the app-open counter
 * kept in preferences. The counter test depends on state carried between helpers: the preferences
 * persist within the test, and the count starts at 1 from the app's own start.
 */
package app.appopen

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.domain.usecase.SubscriberChecker
import app.prefs.SharedPrefsDataProvider
import app.repository.AnalyticsLogger
import app.repository.BillingRepository
import app.repository.PreferencesRepository
import app.repository.PromoDependencies
import app.repository.RemoteConfigRepository
import app.stability.StabilityMarker
import app.ui.ScopeDefaults
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.Moshi
import marketing.MarketingPromoHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import purchases.BillingDataProvider

/** The prompt config the upgrade prompt goes by, and the app-open count it is due on. */
@RunWith(RobolectricTestRunner::class)
class AppOpenFlowHelperTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /** A helper as the graph builds it, with remote config answering [configJson] for the prompt key. */
    private fun helper(configJson: String): AppOpenFlowHelper {
        // Only the prompt key answers configJson; every other key reads as blank, so nothing else
        // in the config varies.
        val remoteConfig = object : FirebaseRemoteConfig() {
            override fun getString(key: String): String =
                if (key == AppOpenFlowHelper.PROMPT_CONFIG_KEY) configJson else ""
        }
        // The rest of the graph is built for real on the Robolectric application context, so
        // preferences one helper writes are seen by the next helper in the same test.
        val prefs = SharedPrefsDataProvider(context, Moshi.Builder().build(), ScopeDefaults.DEFAULT)
        val analytics = AnalyticsLogger(StabilityMarker())
        val promo = MarketingPromoHelper(analytics)
        val billing = BillingRepository(BillingDataProvider(context, prefs, promo, analytics), prefs)
        return AppOpenFlowHelper(
            RemoteConfigRepository(remoteConfig),
            PreferencesRepository(prefs),
            SubscriberChecker(billing, PromoDependencies(promo, analytics)),
        )
    }

    @Test
    fun blankOrUnreadableConfigTakesTheBuiltInDefault() {
        // Empty text, text that is not JSON and an object without the keys all give both defaults,
        // so an unreadable config behaves like a missing one.
        for (json in listOf("", "not json", "{}")) {
            val config = helper(json).loadPromptConfig()
            assertEquals(AppOpenFlowHelper.DEFAULT_DISPLAY_INTERVAL, config.displayInterval())
            assertEquals(AppOpenFlowHelper.DEFAULT_MAX_DISPLAY_COUNT, config.maxDisplayCount())
        }
    }

    @Test
    fun configJsonSetsIntervalAndMaxDisplayCount() {
        // With both keys present, each value is taken exactly as given.
        val config = helper("""{"display_interval": 5, "max_display_count": 1}""").loadPromptConfig()
        assertEquals(5, config.displayInterval())
        assertEquals(1, config.maxDisplayCount())
        // A field left out keeps its default; an interval of 0 is kept, and the callers read it as off.
        val partial = helper("""{"display_interval": 0}""").loadPromptConfig()
        assertEquals(0, partial.displayInterval())
        assertEquals(AppOpenFlowHelper.DEFAULT_MAX_DISPLAY_COUNT, partial.maxDisplayCount())
    }

    @Test
    fun eachStartCountsOneAppOpenInThePreferences() {
        // The app's start counted the first open; registered as WeatherApp.onCreate does, each
        // new helper stands for a further start.
        assertEquals(1L, AppOpenFlowHelper.appOpenCount())
        // Each pass builds a new helper and expects the count to be one higher: 2, then 3.
        for (open in 2L..3L) {
            val helper = helper("")
            // The counter is checked right after the callback is registered, both through
            // appOpenCount and, below, in the preferences.
            helper.appOpenNotifier.register(AppOpenFlowCallback(helper))
            assertEquals(open, AppOpenFlowHelper.appOpenCount())
            // Reading the stored Long directly, with 0 when the key is missing, shows that the
            // count was saved and not only returned.
            assertEquals(open, helper.preferencesRepository.dataProvider.prefs
                .getLong(AppOpenFlowHelper.APP_OPEN_COUNT_KEY, 0L))
        }
    }
}
