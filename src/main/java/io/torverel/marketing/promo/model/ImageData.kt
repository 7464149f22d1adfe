/*
 * Holds a picture's URL and optional source size, all read leniently from JSON.
 */
package io.torverel.marketing.promo.model

import org.json.JSONObject

/**
 * A picture loaded from [url]. [width] and [height] (pixels of the source picture) give its
 * aspect ratio, so the view can keep room for it before it has loaded.
 *
 * JSON: `{"url": "https://...", "width": 1080, "height": 600}`; the size is optional.
 */
data class ImageData(
    val url: String?,
    val width: Int?,
    val height: Int?,
) {
    companion object {
        /**
         * A missing url gives null here. A width of 1080 and a height of 600 give an aspect ratio
         * of 1.8.
         */
        internal fun fromJson(json: JSONObject): ImageData = ImageData(
            url = json.stringOrNull("url"),
            width = json.intOrNull("width"),
            height = json.intOrNull("height"),
        )
    }
}
