/*
 * Holds an optional two-colour vertical background read from the promo JSON.
 */
package io.torverel.marketing.promo.model

import org.json.JSONObject

/**
 * A top-to-bottom background; with one colour only, that colour fills it.
 *
 * JSON: `{"top_color": "#RRGGBB", "bottom_color": "#RRGGBB"}`, both optional.
 */
data class BackgroundGradient(
    val topColor: String?,
    val bottomColor: String?,
) {
    companion object {
        /**
         * Colours stay as raw strings and are not checked here; a numeric value reads as its text.
         */
        internal fun fromJson(json: JSONObject): BackgroundGradient = BackgroundGradient(
            topColor = json.stringOrNull("top_color"),
            bottomColor = json.stringOrNull("bottom_color"),
        )
    }
}
