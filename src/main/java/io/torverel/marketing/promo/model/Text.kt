/*
 * Reads one text part of the promo JSON. fromJson takes text, color and url on their own, so
 * labels and links share this type and differ only in whether url is set.
 */
package io.torverel.marketing.promo.model

import org.json.JSONObject

/**
 * A piece of promo text with its colour (a `#RRGGBB` or `#AARRGGBB` string) and, for links
 * such as the terms of service, the page it opens.
 *
 * JSON: `{"text": "...", "color": "#000000", "url": "https://..."}`, every key optional.
 */
data class Text(
    val text: String?,
    val color: String?,
    val url: String?,
) {
    companion object {
        internal fun fromJson(json: JSONObject): Text = Text(
            text = json.stringOrNull("text"),
            color = json.stringOrNull("color"),
            url = json.stringOrNull("url"),
        )
    }
}
