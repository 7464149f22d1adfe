/*
 * Turns the promo's JSON text into one immutable Promo in a single pass. fromJson parses the root,
 * insists on the title, then reads every other key on its own through the shared stringOrNull,
 * intOrNull, objectOrNull and listOrNull readers. Nested objects go either to the Text, Button,
 * BackgroundGradient and ImageData readers or to small lambdas that build this file's own types.
 * Parsing keeps no state between calls, so each message is parsed on its own, with no call order
 * to follow.
 */
package io.torverel.marketing.promo.model

import org.json.JSONException
import org.json.JSONObject

/**
 * The full-screen marketing promo, as the in-app message sends it: looks, texts, the product on
 * offer and the buttons. Colours are `#RRGGBB`/`#AARRGGBB` strings.
 *
 * JSON keys (all optional but "title"):
 * - `id`, `campaign_name`: reported with the promo's analytics events;
 * - `title`, `subtitle`: [Text];
 * - `background_gradient`: [BackgroundGradient] of the content; `bottom_container`: `{"color"}`;
 * - `close`, `restore`, `promo_button`: [Button];
 * - `header`: `{"image": {ImageData}}`;
 * - `features`: `[{"image": {ImageData}, "title", "subtitle"}]` (entries without an image are
 *   left out);
 * - `promo_title`: `{"text", "color", "background_color"}`, where `{PROMO_SAVINGS}` in the text
 *   becomes the discount percentage;
 * - `promo_subtitle`, `promo_subtitle_regular_price`, `promo_subtitle_promo_price`: [Text]
 *   (the price line's terms and the colours of the struck and the offered price);
 * - `promo_product`: `{"product_id", "discount_percentage"}`;
 * - `legal_info`: [Text]; `legal_info_links`: `{"color"}`; `terms_of_service`,
 *   `privacy_policy`: [Text] with "url";
 * - `on_close_ivory_event`: the maker SDK event emitted when the promo closes.
 *
 * In the promo button's text, `{PROMO_DAYS_FREE}` becomes the product's free-trial days.
 */
data class Promo(
    val id: String?,
    val campaignName: String?,
    val title: Text,
    val subtitle: Text?,
    val backgroundGradient: BackgroundGradient?,
    val bottomContainer: BottomContainer?,
    val close: Button?,
    val restore: Button?,
    val header: Header?,
    val features: List<Feature>?,
    val promoTitle: PromoTitle?,
    val promoSubtitle: Text?,
    val promoSubtitleRegularPrice: Text?,
    val promoSubtitlePromoPrice: Text?,
    val promoProduct: PromoProduct?,
    val promoButton: Button?,
    val legalInfo: Text?,
    val legalInfoLinks: LegalInfoLinks?,
    val termsOfService: Text?,
    val privacyPolicy: Text?,
    val onCloseIvoryEvent: String?,
) {
    /** Background of the bottom part (price, button, legal texts). */
    data class BottomContainer(val color: String)

    /**
     * A Header is built only when the header object holds an image that ImageData.fromJson reads.
     * Otherwise header stays null rather than holding an empty header.
     */
    data class Header(val image: ImageData)

    /**
     * The image is required and the two texts are not, so a feature may show an image with no
     * caption.
     */
    data class Feature(val image: ImageData, val title: String?, val subtitle: String?)

    /**
     * Unlike BottomContainer and Header, a PromoTitle is built whenever promo_title is an object,
     * even when all three of its keys are missing.
     */
    data class PromoTitle(val text: String?, val color: String?, val backgroundColor: String?)

    /** The product on offer; [discountPercentage] is what the promo takes off its full price. */
    data class PromoProduct(val productId: String?, val discountPercentage: Int?)

    /**
     * A LegalInfoLinks is built for any legal_info_links object, so its color may be null.
     */
    data class LegalInfoLinks(val color: String?)

    companion object {
        /** Null for text that is not a JSON object, or an object without a "title" object. */
        fun fromJson(json: String): Promo? {
            // JSONObject throws JSONException both for malformed text and for valid JSON whose top
            // level is not an object, such as an array. Either way the caller gets null instead of
            // an exception.
            val root = try {
                JSONObject(json)
            } catch (e: JSONException) {
                return null
            }
            // The title is checked first, so a promo without one is dropped before any other key
            // is read.
            val title = root.objectOrNull("title", Text::fromJson) ?: return null
            // bottom_container needs its color: without it the lambda gives null, so
            // bottomContainer is null rather than a container with no colour set. Every other key
            // is read separately, so the order of the arguments here does not matter.
            return Promo(
                id = root.stringOrNull("id"),
                campaignName = root.stringOrNull("campaign_name"),
                title = title,
                subtitle = root.objectOrNull("subtitle", Text::fromJson),
                backgroundGradient = root.objectOrNull("background_gradient", BackgroundGradient::fromJson),
                bottomContainer = root.objectOrNull("bottom_container") { obj ->
                    obj.stringOrNull("color")?.let { BottomContainer(it) }
                },
                close = root.objectOrNull("close", Button::fromJson),
                restore = root.objectOrNull("restore", Button::fromJson),
                header = root.objectOrNull("header") { obj ->
                    obj.objectOrNull("image", ImageData::fromJson)?.let { Header(it) }
                },
                features = root.listOrNull("features") { obj ->
                    obj.objectOrNull("image", ImageData::fromJson)?.let {
                        // This runs only when the entry's image was read. Title and subtitle then
                        // come from the same entry object, and either may be null.
                        Feature(it, obj.stringOrNull("title"), obj.stringOrNull("subtitle"))
                    }
                },
                promoTitle = root.objectOrNull("promo_title") { obj ->
                    PromoTitle(
                        obj.stringOrNull("text"),
                        obj.stringOrNull("color"),
                        obj.stringOrNull("background_color"),
                    )
                },
                promoSubtitle = root.objectOrNull("promo_subtitle", Text::fromJson),
                promoSubtitleRegularPrice = root.objectOrNull("promo_subtitle_regular_price", Text::fromJson),
                promoSubtitlePromoPrice = root.objectOrNull("promo_subtitle_promo_price", Text::fromJson),
                promoProduct = root.objectOrNull("promo_product") { obj ->
                    PromoProduct(obj.stringOrNull("product_id"), obj.intOrNull("discount_percentage"))
                },
                promoButton = root.objectOrNull("promo_button", Button::fromJson),
                legalInfo = root.objectOrNull("legal_info", Text::fromJson),
                legalInfoLinks = root.objectOrNull("legal_info_links") { LegalInfoLinks(it.stringOrNull("color")) },
                termsOfService = root.objectOrNull("terms_of_service", Text::fromJson),
                privacyPolicy = root.objectOrNull("privacy_policy", Text::fromJson),
                onCloseIvoryEvent = root.stringOrNull("on_close_ivory_event"),
            )
        }
    }
}
