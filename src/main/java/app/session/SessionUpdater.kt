package app.session

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.repository.AnalyticsLogger
import app.repository.RemoteConfigRepository
import app.review.SharedState

/**
 * The app's review helper: gives the review library the app's context, remote config and
 * analytics, and applies the review trigger rules to each core action. The counters live in the
 * "data" preferences, next to the `currentSession` the app start writes and the keys the
 * pre-prompt writes when shown.
 */
class SessionUpdater(
    val context: Context,
    val analyticsLogger: AnalyticsLogger,
    val configRepository: RemoteConfigRepository,
) {

    /** What a core action leads to. */
    enum class ReviewStep { NONE, PRE_PROMPT, IN_APP_REVIEW }

    /** The remote review config, or the built-in one when the remote value is blank. */
    fun reviewConfigJson(): String =
        configRepository.remoteConfig.getString(REVIEW_CONFIG_KEY).ifBlank { DEFAULT_REVIEW_CONFIG }

    /**
     * Counts [actionName] as one more core action and tells what the rules allow now. Nothing
     * while offline (only Wi-Fi or cellular count), after the user tapped rate, in a session that
     * already showed the pre-prompt, in a crash session or the one after it, or when the action is
     * not a trigger of the tier the count reached. The pre-prompt needs its show cap unreached and
     * more sessions and core actions than its cooldowns since it was last shown; else the in-app
     * review, where the tier uses it.
     */
    fun countCoreAction(actionName: String): ReviewStep {
        val prefs = context.getSharedPreferences("data", Context.MODE_PRIVATE)
        // Counted before any check, so offline actions still count toward the tiers.
        val coreActionsCount = prefs.getLong("coreActionsCount", 0L) + 1L
        prefs.edit().putLong("coreActionsCount", coreActionsCount).apply()

        if (!isOnline() || prefs.getBoolean("hasTappedRate", false)) return ReviewStep.NONE
        val currentSession = prefs.getLong("currentSession", 0L)
        val lastPrePromptSession = prefs.getLong("lastSessionPrePromptWasDisplayed", 0L)
        if (lastPrePromptSession == currentSession) return ReviewStep.NONE
        if (currentSession - prefs.getLong("lastSessionWithCrash", 0L) <= 1L) return ReviewStep.NONE
        val config = SharedState.config?.userConfigFor(coreActionsCount) ?: return ReviewStep.NONE
        if (actionName !in config.coreActionTriggers) return ReviewStep.NONE

        val prePromptBlocked = prefs.getInt("prePromptShowCount", 0) >= config.prePromptShowCap ||
            currentSession - lastPrePromptSession <= config.prePromptSessionsCoolDown ||
            coreActionsCount - prefs.getLong("coreActionCountWhenPrePromptWasTriggered", 0L) <=
            config.prePromptCoreActionsCoolDown
        return when {
            config.showPrePrompt && !prePromptBlocked -> ReviewStep.PRE_PROMPT
            config.useInAppRatingLibrary -> ReviewStep.IN_APP_REVIEW
            else -> ReviewStep.NONE
        }
    }

    private fun isOnline(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = connectivityManager.activeNetwork
            ?.let { connectivityManager.getNetworkCapabilities(it) } ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }

    companion object {
        /** Remote-config key of the review config JSON. */
        const val REVIEW_CONFIG_KEY = "android_app_review_config"

        /**
         * Built-in review config: power users trigger after 25 start_radar actions with the in-app
         * review and no pre-prompt, casual users after 2 with a pre-prompt.
         */
        const val DEFAULT_REVIEW_CONFIG =
            "{\n  \"power_user_config\": {\n    \"core_action_triggers\": [\n      \"start_radar\"\n    ],\n    \"core_actions_counter\": 25,\n    \"show_pre_prompt\": false,\n    \"use_in_app_reviews_library\": true\n  },\n  \"casual_user_config\": {\n    \"core_action_triggers\": [\n      \"start_radar\"\n    ],\n    \"core_actions_counter\": 2,\n    \"show_pre_prompt\": true,\n    \"use_in_app_reviews_library\": false,\n    \"pre_prompt_style\": \"1\",\n    \"pre_prompt_sessions_cooldown\": 2,\n    \"pre_prompt_core_actions_cooldown\": 2,\n    \"pre_prompt_show_cap\": 2,\n    \"pre_prompt_rate_cta\": \"rate\"\n  }\n}"
    }
}
