/*
 * Describes one configurable promo button. Every field is optional when parsed, so a bare {} gives
 * an all-null Button.
 */
package io.torverel.marketing.promo.model

import org.json.JSONObject

/**
 * A button of the full-screen promo (close, restore, the promo button). Colours are
 * `#RRGGBB`/`#AARRGGBB` strings, [cornerRadius] is in dp. [action] is one of [Action]'s values;
 * without one the button does its default (close, restore, buy the promo product). For
 * [Action.OPEN_URL], [actionUrl] is the page to open.
 *
 * JSON: `{"text", "text_color", "background_color", "corner_radius", "action", "action_url"}`,
 * every key optional.
 */
data class Button(
    val text: String?,
    val textColor: String?,
    val backgroundColor: String?,
    val cornerRadius: Int?,
    val action: String?,
    val actionUrl: String?,
) {
    companion object {
        /**
         * These are the values "action" may hold. fromJson keeps any string as it is and does not
         * check it against them.
         */
        enum class Action(val value: String) {
            OPEN_URL("open_url"),
            PURCHASE_PRODUCT("purchase_product"),
        }

        /**
         * corner_radius of 8 or "8" reads 8, 8.5 reads 8, and a non-numeric string reads null.
         */
        internal fun fromJson(json: JSONObject): Button = Button(
            text = json.stringOrNull("text"),
            textColor = json.stringOrNull("text_color"),
            backgroundColor = json.stringOrNull("background_color"),
            cornerRadius = json.intOrNull("corner_radius"),
            action = json.stringOrNull("action"),
            actionUrl = json.stringOrNull("action_url"),
        )
    }
}
