/*
 * Parses the centred modal's JSON text into a Modal. It rejects only text that is not an object or
 * lacks a title or button; every other key is optional and read leniently through the shared
 * readers.
 */
package io.torverel.marketing.promo.model

import org.json.JSONException
import org.json.JSONObject

/**
 * The centred marketing modal, as the in-app message sends it.
 *
 * JSON keys (all optional but "title" and "button"):
 * - `id`, `campaign_name`: reported with the modal's analytics events;
 * - `background_gradient`: [BackgroundGradient];
 * - `close`: [ModalButton] (its "text_color" tints the close icon; no close entry, no icon);
 * - `image`: [Image], the header picture;
 * - `header`: [Text] above the title; `title`, `subtitle`: [Text];
 * - `button`, `button2`: [ModalButton]; with no text on `button2` the modal has one button;
 * - `on_close_ivory_event`: the maker SDK event emitted when the modal closes.
 */
data class Modal(
    val id: String?,
    val campaignName: String?,
    val backgroundGradient: BackgroundGradient?,
    val close: ModalButton?,
    val image: Image?,
    val header: Text?,
    val title: Text,
    val subtitle: Text?,
    val button: ModalButton,
    val button2: ModalButton?,
    val onCloseIvoryEvent: String?,
) {
    companion object {
        /** Null for text that is not a JSON object, or one without a "title" or "button" object. */
        fun fromJson(json: String): Modal? {
            // Malformed text or a top-level array throws JSONException here and becomes null
            // rather than an error.
            val root = try {
                JSONObject(json)
            } catch (e: JSONException) {
                return null
            }
            // Required keys are read first, title before button, so a missing one returns before
            // any optional key is read.
            val title = root.objectOrNull("title", Text::fromJson) ?: return null
            // A button given as an array or a string counts as missing.
            val button = root.objectOrNull("button", ModalButton::fromJson) ?: return null
            // Optional sections that are absent or not objects become null, and an image without
            // its nested picture also becomes null.
            return Modal(
                id = root.stringOrNull("id"),
                campaignName = root.stringOrNull("campaign_name"),
                backgroundGradient = root.objectOrNull("background_gradient", BackgroundGradient::fromJson),
                close = root.objectOrNull("close", ModalButton::fromJson),
                image = root.objectOrNull("image", Image::fromJson),
                header = root.objectOrNull("header", Text::fromJson),
                title = title,
                subtitle = root.objectOrNull("subtitle", Text::fromJson),
                button = button,
                button2 = root.objectOrNull("button2", ModalButton::fromJson),
                onCloseIvoryEvent = root.stringOrNull("on_close_ivory_event"),
            )
        }
    }
}
