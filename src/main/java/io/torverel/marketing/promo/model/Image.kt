/*
 * Pairs a header picture with a placement type, and is parsed only when the picture itself is
 * present.
 */
package io.torverel.marketing.promo.model

import org.json.JSONObject

/**
 * The modal's header picture and how it sits in the modal: [type] is one of [Type]'s values
 * (inset with padding, or edge to edge); any other value leaves the layout's padding.
 *
 * JSON: `{"type": "padding" | "full_bleed", "image": {ImageData}}`; "image" is required.
 */
data class Image(
    val type: String?,
    val image: ImageData,
) {
    companion object {
        enum class Type(val value: String) {
            PADDING("padding"),
            FULL_BLEED("full_bleed"),
        }

        /** Null without an "image" object. */
        internal fun fromJson(json: JSONObject): Image? {
            // Without a nested image object the whole Image is null, even when type is set, so the
            // modal then has no header image.
            val image = json.objectOrNull("image", ImageData::fromJson) ?: return null
            return Image(type = json.stringOrNull("type"), image = image)
        }
    }
}
