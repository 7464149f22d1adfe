/*
 * Models one modal button read from the in-app message's JSON. fromJson maps each snake_case key
 * onto its property, passes the nested gradient to BackgroundGradient.fromJson and unwraps
 * action_url into ActionUrl.
 */
package io.torverel.marketing.promo.model

import org.json.JSONObject

/**
 * A button of the modal (its close button and its one or two buttons). The background is
 * [backgroundGradient], each missing end taking [backgroundColor]; [cornerRadius] is in dp.
 * [action] is one of [Action]'s values; without one the button closes the modal.
 *
 * JSON: `{"text", "text_color", "background_color", "background_gradient": {BackgroundGradient},
 * "corner_radius", "action", "action_url": {"url": "https://..."}}`, every key optional.
 */
data class ModalButton(
    val text: String?,
    val textColor: String?,
    val backgroundColor: String?,
    val backgroundGradient: BackgroundGradient?,
    val cornerRadius: Int?,
    val action: String?,
    val actionUrl: ActionUrl?,
) {
    /** The page an [Action.OPEN_URL] button opens. */
    data class ActionUrl(val url: String?)

    companion object {
        /**
         * The button keeps action as its raw string, so code matches a button by comparing action
         * with a value here, such as open_url. A string that matches no value is stored unchanged.
         */
        enum class Action(val value: String) {
            OPEN_URL("open_url"),
        }

        /**
         * An ActionUrl is built whenever an action_url object exists, even one without a url key,
         * because the lambda always constructs it; its url is then null.
         */
        internal fun fromJson(json: JSONObject): ModalButton = ModalButton(
            text = json.stringOrNull("text"),
            textColor = json.stringOrNull("text_color"),
            backgroundColor = json.stringOrNull("background_color"),
            backgroundGradient = json.objectOrNull("background_gradient", BackgroundGradient::fromJson),
            cornerRadius = json.intOrNull("corner_radius"),
            action = json.stringOrNull("action"),
            actionUrl = json.objectOrNull("action_url") { ActionUrl(it.stringOrNull("url")) },
        )
    }
}
