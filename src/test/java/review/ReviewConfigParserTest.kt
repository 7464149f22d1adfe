/*
 * Parses the review config from the JSON built into the app and checks how remote updates replace
 * it. The remote side is a FirebaseRemoteConfig subclass whose value for the review key is
 * whatever remoteValue holds at that moment. That value passes through RemoteConfigRepository and
 * SessionUpdater to ReviewConfigListener. SharedState.config is set from the built-in JSON before
 * each test, so an update's effect shows in whether that object is kept or replaced.
 */
package review

import android.content.Context
import app.repository.AnalyticsLogger
import app.repository.RemoteConfigRepository
import app.review.ReviewConfigListener
import app.review.SharedState
import app.session.SessionUpdater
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

/** The review config: the app's built-in JSON and remote updates. */
@RunWith(RobolectricTestRunner::class)
class ReviewConfigParserTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * A test changes this before each onUpdate, and the fake reads it at the time of the call.
     */
    private var remoteValue = ""
    private val helper = SessionUpdater(
        context,
        AnalyticsLogger(StabilityMarker()),
        RemoteConfigRepository(object : FirebaseRemoteConfig() {
            // Every other key reads as empty.
            override fun getString(key: String) = if (key == "android_app_review_config") remoteValue else ""
        }),
    )

    @Before
    fun setUp() {
        // SharedState.config is reached statically rather than through the test instance, so it is
        // reset here instead of being left over from an earlier test.
        SharedState.config = ReviewConfigParser.parse(WEATHER_APP_JSON)
    }

    @Test
    fun parsesTheBuiltInConfig() {
        val config = ReviewConfigParser.parse(WEATHER_APP_JSON)
        // The power user JSON has no pre-prompt fields, and they come out as "1", 0, 0, 0 and
        // RATE; the casual user's values are read as given, with "rate" becoming RATE.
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
        // The removed key appears only in the casual config, and removing it leaves the JSON
        // valid, so the throw comes from the missing value, even though the power config parses
        // without one.
        val noCap = WEATHER_APP_JSON.replace("\"pre_prompt_show_cap\": 2,", "")
        assertThrows(IllegalArgumentException::class.java) { ReviewConfigParser.parse(noCap) }

        val inUse = SharedState.config
        remoteValue = noCap
        ReviewConfigListener(helper).onUpdate(ConfigUpdate(setOf("android_app_review_config")))
        // A remote value that fails to parse leaves the very same config object in place.
        assertSame(inUse, SharedState.config)

        // Only the casual config has a counter of 2, so this changes just that counter, to 4.
        remoteValue = WEATHER_APP_JSON.replace("\"core_actions_counter\": 2,", "\"core_actions_counter\": 4,")
        ReviewConfigListener(helper).onUpdate(ConfigUpdate(setOf("android_app_review_config")))
        assertEquals(4, SharedState.config!!.casualUserConfig.coreActionsCounter)

        // A blank remote value keeps the config in use.
        val updated = SharedState.config
        remoteValue = " "
        ReviewConfigListener(helper).onUpdate(ConfigUpdate(emptySet()))
        assertSame(updated, SharedState.config)
    }

    /**
     * The tests' replace calls match this text exactly, spacing and escapes included, so
     * reformatting it would make them change nothing and the tests that rely on them would fail.
     */
    private companion object {
        /** The built-in review config of WeatherApp.onCreate. */
        const val WEATHER_APP_JSON =
            "{\n  \"power_user_config\": {\n    \"core_action_triggers\": [\n      \"start_radar\"\n    ],\n    \"core_actions_counter\": 25,\n    \"show_pre_prompt\": false,\n    \"use_in_app_reviews_library\": true\n  },\n  \"casual_user_config\": {\n    \"core_action_triggers\": [\n      \"start_radar\"\n    ],\n    \"core_actions_counter\": 2,\n    \"show_pre_prompt\": true,\n    \"use_in_app_reviews_library\": false,\n    \"pre_prompt_style\": \"1\",\n    \"pre_prompt_sessions_cooldown\": 2,\n    \"pre_prompt_core_actions_cooldown\": 2,\n    \"pre_prompt_show_cap\": 2,\n    \"pre_prompt_rate_cta\": \"rate\"\n  }\n}"
    }
}
