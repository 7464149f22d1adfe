package review

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.repository.AnalyticsLogger
import app.repository.RemoteConfigRepository
import app.review.ReviewConfigListener
import app.review.SharedState
import app.session.SessionUpdater
import app.session.SessionUpdater.ReviewStep
import app.stability.StabilityMarker
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The review config (the app's built-in JSON, remote updates) and the trigger rules it drives. */
@RunWith(RobolectricTestRunner::class)
class ReviewConfigParserTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val prefs = context.getSharedPreferences("data", Context.MODE_PRIVATE)
    private var remoteValue = ""
    private val helper = SessionUpdater(
        context,
        AnalyticsLogger(StabilityMarker()),
        RemoteConfigRepository(object : FirebaseRemoteConfig() {
            override fun getString(key: String) = if (key == "android_app_review_config") remoteValue else ""
        }),
    )

    @Before
    fun setUp() {
        SharedState.config = ReviewConfigParser.parse(WEATHER_APP_JSON)
        prefs.edit().clear().putLong("currentSession", 5L).apply()
        setTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }

    @Test
    fun parsesTheBuiltInConfig() {
        val config = ReviewConfigParser.parse(WEATHER_APP_JSON)
        assertEquals(
            ReviewConfig(listOf("start_radar"), 25, false, true, "1", 0, 0, 0, PrePromptRateCta.RATE),
            config.powerUserConfig,
        )
        assertEquals(
            ReviewConfig(listOf("start_radar"), 2, true, false, "1", 2, 2, 2, PrePromptRateCta.RATE),
            config.casualUserConfig,
        )
    }

    @Test
    fun malformedJsonThrowsAndAnUpdateKeepsTheConfigInUse() {
        assertThrows(IllegalArgumentException::class.java) { ReviewConfigParser.parse("{ not json") }
        val noCap = WEATHER_APP_JSON.replace("\"pre_prompt_show_cap\": 2,", "")
        assertThrows(IllegalArgumentException::class.java) { ReviewConfigParser.parse(noCap) }

        val inUse = SharedState.config
        remoteValue = noCap
        ReviewConfigListener(helper).onUpdate(ConfigUpdate(setOf("android_app_review_config")))
        assertSame(inUse, SharedState.config)

        remoteValue = WEATHER_APP_JSON.replace("\"core_actions_counter\": 2,", "\"core_actions_counter\": 4,")
        ReviewConfigListener(helper).onUpdate(ConfigUpdate(setOf("android_app_review_config")))
        assertEquals(4, SharedState.config!!.casualUserConfig.coreActionsCounter)

        // A blank remote value falls back to the built-in config, as at app start.
        remoteValue = " "
        ReviewConfigListener(helper).onUpdate(ConfigUpdate(emptySet()))
        assertEquals(ReviewConfigParser.parse(WEATHER_APP_JSON), SharedState.config)
    }

    @Test
    fun casualPrePromptWaitsForCounterCooldownsAndCap() {
        // Counter 2 is reached at the second action, but the core-action cooldown (2) holds it.
        assertEquals(ReviewStep.NONE, helper.countCoreAction("start_radar"))
        assertEquals(ReviewStep.NONE, helper.countCoreAction("start_radar"))
        assertEquals(ReviewStep.NONE, helper.countCoreAction("open_forecast"))
        assertEquals(ReviewStep.PRE_PROMPT, helper.countCoreAction("start_radar"))
        assertEquals(4L, prefs.getLong("coreActionsCount", 0L))

        // What the pre-prompt writes when shown in session 5, at action 4.
        prefs.edit().putLong("lastSessionPrePromptWasDisplayed", 5L)
            .putLong("coreActionCountWhenPrePromptWasTriggered", 4L).putInt("prePromptShowCount", 1).apply()
        assertEquals(ReviewStep.NONE, helper.countCoreAction("start_radar"))
        prefs.edit().putLong("currentSession", 7L).apply()
        assertEquals(ReviewStep.NONE, helper.countCoreAction("start_radar"))
        prefs.edit().putLong("currentSession", 8L).apply()
        assertEquals(ReviewStep.PRE_PROMPT, helper.countCoreAction("start_radar"))

        prefs.edit().putInt("prePromptShowCount", 2).apply()
        assertEquals(ReviewStep.NONE, helper.countCoreAction("start_radar"))
    }

    @Test
    fun powerUsersGetTheInAppReviewAndOtherStatesGetNothing() {
        prefs.edit().putLong("coreActionsCount", 23L).apply()
        assertEquals(ReviewStep.PRE_PROMPT, helper.countCoreAction("start_radar"))
        assertEquals(ReviewStep.IN_APP_REVIEW, helper.countCoreAction("start_radar"))

        prefs.edit().putLong("lastSessionWithCrash", 4L).apply()
        assertEquals(ReviewStep.NONE, helper.countCoreAction("start_radar"))
        prefs.edit().remove("lastSessionWithCrash").putBoolean("hasTappedRate", true).apply()
        assertEquals(ReviewStep.NONE, helper.countCoreAction("start_radar"))
        prefs.edit().remove("hasTappedRate").apply()
        setTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
        assertEquals(ReviewStep.NONE, helper.countCoreAction("start_radar"))
        assertEquals(28L, prefs.getLong("coreActionsCount", 0L))
    }

    private fun setTransport(transport: Int) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(transport)
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.activeNetwork, capabilities)
    }

    private companion object {
        /** The built-in review config of WeatherApp.onCreate. */
        const val WEATHER_APP_JSON =
            "{\n  \"power_user_config\": {\n    \"core_action_triggers\": [\n      \"start_radar\"\n    ],\n    \"core_actions_counter\": 25,\n    \"show_pre_prompt\": false,\n    \"use_in_app_reviews_library\": true\n  },\n  \"casual_user_config\": {\n    \"core_action_triggers\": [\n      \"start_radar\"\n    ],\n    \"core_actions_counter\": 2,\n    \"show_pre_prompt\": true,\n    \"use_in_app_reviews_library\": false,\n    \"pre_prompt_style\": \"1\",\n    \"pre_prompt_sessions_cooldown\": 2,\n    \"pre_prompt_core_actions_cooldown\": 2,\n    \"pre_prompt_show_cap\": 2,\n    \"pre_prompt_rate_cta\": \"rate\"\n  }\n}"
    }
}
