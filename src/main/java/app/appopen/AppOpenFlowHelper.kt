/*
 * Holds the state the upgrade prompt decides from: a per-process foreground counter, the open
 * count at the last shown prompt, a cached prompt config, and a static count of app opens that is
 * first persisted and then mirrored in memory. The config is parsed from a remote-config JSON
 * string by loadPromptConfig. The open count is written by AppOpenFlowCallback when
 * AppOpenNotifier.register is called, and read through appOpenCount().
 */
package app.appopen

import app.domain.usecase.SubscriberChecker
import app.repository.PreferencesRepository
import app.repository.RemoteConfigRepository
import org.json.JSONException
import org.json.JSONObject

/**
 * What the upgrade prompt on app open (MapFragment) and on return to the foreground
 * (AppLifecycleCallbacks) decides from: the prompt config from remote config, the app-open counts
 * and the subscriber check, since subscribers get no prompt. The callers keep the display counts in
 * the same preferences as the stored open count ([PreferencesRepository.dataProvider]).
 */
class AppOpenFlowHelper(
    val remoteConfigRepository: RemoteConfigRepository,
    val preferencesRepository: PreferencesRepository,
    val subscriberChecker: SubscriberChecker,
) {
    /**
     * Foreground entries in this process, counted by AppLifecycleCallbacks; the resume prompt is
     * due on every n-th. Kept in memory only: the count across starts is [appOpenCount] (static).
     */
    var appOpenCount: Int = 0

    /**
     * The static [appOpenCount] when MapFragment last showed the prompt, so one app open shows it
     * at most once. 0 matches the count before this open is counted, so nothing shows until then.
     */
    var lastPromptAppOpenCount: Long = 0L

    /** Loaded by the callers on first use ([loadPromptConfig]) and kept for the process. */
    var promptConfig: PromptConfig? = null

    /** WeatherApp registers [AppOpenFlowCallback] here to count the app open. */
    val appOpenNotifier = AppOpenNotifier()

    /**
     * Reads the prompt config from the remote-config JSON under [PROMPT_CONFIG_KEY], e.g.
     * `{"display_interval": 3, "max_display_count": 3}`. A blank or unreadable value, or a missing
     * field, takes the built-in default.
     */
    fun loadPromptConfig(): PromptConfig {
        // A parse failure falls back to an empty object, so each optInt below returns its default.
        // For example, {"display_interval": 5} gives an interval of 5 and a max count of 3.
        val json = try {
            // The remote value is read again on every call; nothing is cached here, and the
            // callers keep the result in promptConfig.
            JSONObject(remoteConfigRepository.remoteConfig.getString(PROMPT_CONFIG_KEY))
        } catch (e: JSONException) {
            JSONObject()
        }
        return PromptConfig(
            json.optInt("display_interval", DEFAULT_DISPLAY_INTERVAL),
            json.optInt("max_display_count", DEFAULT_MAX_DISPLAY_COUNT),
        )
    }

    /**
     * Shared by all helper instances: the keys, the defaults and the in-memory copy of the
     * persisted open count.
     */
    companion object {
        /** The remote-config key of the prompt config JSON. */
        const val PROMPT_CONFIG_KEY = "android_upgrade_prompt_config"

        /** The preference holding the number of app opens so far. */
        const val APP_OPEN_COUNT_KEY = "appOpenCount"

        // Built-in default, used while remote config has no value (its stand-in never has one):
        // the prompt is due every 3rd open, and shows at most 3 times in all.
        const val DEFAULT_DISPLAY_INTERVAL = 3
        const val DEFAULT_MAX_DISPLAY_COUNT = 3

        /**
         * Volatile, so a write made on the registering thread is visible to readers on other
         * threads without a lock.
         */
        @Volatile
        internal var currentAppOpenCount = 0L

        /**
         * App opens so far, this one included, as stored in the preferences; 0 until
         * [AppOpenFlowCallback] has counted this open.
         */
        @JvmStatic
        fun appOpenCount(): Long = currentAppOpenCount
    }
}

/**
 * How often the upgrade prompt shows: when due by [displayInterval] (0 or less turns it off), and
 * until the open and resume prompts together have shown [maxDisplayCount] times.
 */
class PromptConfig(private val interval: Int, private val maxCount: Int) {
    /**
     * Both values are returned exactly as parsed, with no clamping, so negative or zero values
     * reach callers unchanged.
     */
    fun displayInterval(): Int = interval

    fun maxDisplayCount(): Int = maxCount
}

/**
 * Hands the app open to its callbacks. An app open is one start of the app's process; it is under
 * way when WeatherApp registers in onCreate, so a callback receives it at once, on that thread.
 */
class AppOpenNotifier {
    /**
     * register calls the callback at once and keeps no reference to it, so each call counts one
     * more open; registering twice counts twice.
     */
    fun register(callback: AppOpenFlowCallback) = callback.onAppOpen()
}
