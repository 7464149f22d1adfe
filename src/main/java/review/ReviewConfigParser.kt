/*
 * Turns a JSON string into a FullConfig. parse builds the root object, then reads
 * casual_user_config and power_user_config through parseReviewConfig, each with its own defaults.
 * Optional keys fall back to those defaults, while missing required keys or wrong types throw.
 * Failures in the root parse or inside a group's parseReviewConfig are rethrown as
 * IllegalArgumentException carrying the JSON text and the original cause.
 */
package review

import org.json.JSONObject

object ReviewConfigParser {

    /**
     * Reads one group's settings; core_action_triggers is always required, and the pre_prompt_*
     * keys are required only when showPrePrompt ends up true.
     */
    fun parseReviewConfig(
        defaultShowPrePrompt: Boolean,
        defaultUseInAppRatingLibrary: Boolean,
        defaultCoreActionsCounter: Int,
        config: JSONObject,
    ): ReviewConfig {

        val coreActionTriggers = mutableListOf<String>()

        // Copies triggers in array order; duplicates are kept, and an empty array gives an empty
        // list.
        config.getJSONArray("core_action_triggers").let { coreActionTriggersJson ->
            for (i in 0 until coreActionTriggersJson.length()) {
                val coreActionTrigger = coreActionTriggersJson.getString(i)
                coreActionTriggers.add(coreActionTrigger)
            }
        }

        // Each optional value is guarded by has(), so an absent key takes the caller's default
        // instead of throwing.
        val coreActionsCounter =
            if (config.has("core_actions_counter")) {
                config.getInt("core_actions_counter")
            } else {
                defaultCoreActionsCounter
            }
        val showPrePrompt =
            if (config.has("show_pre_prompt")) {
                config.getBoolean("show_pre_prompt")
            } else {
                defaultShowPrePrompt
            }
        val useInAppRatingLibrary =
            if (config.has("use_in_app_reviews_library")) {
                config.getBoolean("use_in_app_reviews_library")
            } else {
                defaultUseInAppRatingLibrary
            }

        val prePromptSessionsCoolDown: Int
        val prePromptCoreActionsCoolDown: Int
        val prePromptShowCap: Int
        val prePromptRateCta: PrePromptRateCta
        val prePromptStyle: String

        // When showPrePrompt is true, whether from the key or the default, all five pre-prompt
        // keys must be present or getInt/getString throws.
        if (showPrePrompt) {
            prePromptSessionsCoolDown = config.getInt("pre_prompt_sessions_cooldown")
            prePromptCoreActionsCoolDown = config.getInt("pre_prompt_core_actions_cooldown")
            prePromptShowCap = config.getInt("pre_prompt_show_cap")
            val prePromptRateCtaString = config.getString("pre_prompt_rate_cta")
            prePromptRateCta =
                PrePromptRateCta.entries.firstOrNull { it.id == prePromptRateCtaString }
                    ?: PrePromptRateCta.RATE
            prePromptStyle = config.getString("pre_prompt_style")
        } else {
            // With the pre-prompt off, its counters are zero and the style is fixed.
            prePromptSessionsCoolDown = 0
            prePromptCoreActionsCoolDown = 0
            prePromptShowCap = 0
            prePromptRateCta = PrePromptRateCta.RATE
            prePromptStyle = "1"
        }

        return ReviewConfig(
            coreActionTriggers = coreActionTriggers,
            coreActionsCounter = coreActionsCounter,
            showPrePrompt = showPrePrompt,
            useInAppRatingLibrary = useInAppRatingLibrary,
            prePromptStyle = prePromptStyle,
            prePromptSessionsCoolDown = prePromptSessionsCoolDown,
            prePromptCoreActionsCoolDown = prePromptCoreActionsCoolDown,
            prePromptShowCap = prePromptShowCap,
            prePromptRateCta = prePromptRateCta,
        )
    }

    fun parse(json: String): FullConfig {
        // Root, casual and power are parsed in that order; the first failure stops everything, so
        // a partial FullConfig is never returned.
        val config = parseRootJson(json)
        val casualUserConfig = parseCasualUserConfig(config)
        val powerUserConfig = parsePowerUserConfig(config)
        return FullConfig(casualUserConfig, powerUserConfig)
    }

    private fun parseRootJson(json: String): JSONObject {
        val result = runCatching { JSONObject(json) }
        return result.getOrElse { error ->
            throw IllegalArgumentException("Invalid JSON? $json", error)
        }
    }

    private fun parseCasualUserConfig(config: JSONObject): ReviewConfig {
        // getJSONObject runs outside calculateAndGetOrThrow, so a missing group key surfaces as
        // the JSON library's own exception, not the wrapped one.
        val casualConfigJson = config.getJSONObject("casual_user_config")
        return casualConfigJson.calculateAndGetOrThrow {
            // Casual defaults: pre-prompt shown, in-app rating library off, counter 2.
            parseReviewConfig(
                defaultShowPrePrompt = true,
                defaultUseInAppRatingLibrary = false,
                defaultCoreActionsCounter = 2,
                config = casualConfigJson,
            )
        }
    }

    private fun parsePowerUserConfig(config: JSONObject): ReviewConfig {
        val powerConfigJson = config.getJSONObject("power_user_config")
        return powerConfigJson.calculateAndGetOrThrow {
            // Power defaults: no pre-prompt, in-app rating library on, counter 25.
            parseReviewConfig(
                defaultShowPrePrompt = false,
                defaultUseInAppRatingLibrary = true,
                defaultCoreActionsCounter = 25,
                config = powerConfigJson,
            )
        }
    }

    private fun JSONObject.calculateAndGetOrThrow(block: JSONObject.() -> ReviewConfig): ReviewConfig {
        // runCatching catches any Throwable from the block, which runs with this group object as
        // receiver; the message embeds that object's JSON text.
        val result = runCatching(block)
        return result.getOrElse { error ->
            throw IllegalArgumentException("Invalid JSON? $this", error)
        }
    }
}
