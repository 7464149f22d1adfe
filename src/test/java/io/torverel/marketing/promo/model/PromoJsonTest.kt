/*
 * Feeds literal JSON to Promo.fromJson and Modal.fromJson and compares the results field by field.
 * The full examples cover snake_case keys mapped to properties, numbers sent as strings, nested
 * parts and lists. The other cases show that broken JSON, a non-object, or a missing required part
 * gives null rather than an exception. They also show that a part missing its own required value
 * is dropped while the rest of the message is kept.
 */
package io.torverel.marketing.promo.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The promo and modal JSON the in-app messages send: key names, required parts, bad input. */
@RunWith(RobolectricTestRunner::class)
class PromoJsonTest {

    @Test
    fun promoReadsEveryPart() {
        val promo = Promo.fromJson(
            """
            {"id": "p1", "campaign_name": "spring",
             "title": {"text": "Go Premium", "color": "#112233"},
             "subtitle": {"text": "All of it"},
             "background_gradient": {"top_color": "#FFFFFF", "bottom_color": "#000000"},
             "bottom_container": {"color": "#FAFAFA"},
             "close": {"text_color": "#FF0000", "action": "open_url", "action_url": "https://a.example"},
             "restore": {"text": "Restore"},
             "header": {"image": {"url": "https://a.example/h.png", "width": 1000, "height": "500"}},
             "features": [{"image": {"url": "u1"}, "title": "No ads", "subtitle": "Ever"},
                          {"title": "no image"}, "not an object"],
             "promo_title": {"text": "SAVE {PROMO_SAVINGS}%", "background_color": "#E53935"},
             "promo_subtitle": {"text": "first year"},
             "promo_subtitle_regular_price": {"color": "#999999"},
             "promo_subtitle_promo_price": {"color": "#000000"},
             "promo_product": {"product_id": " yearly ", "discount_percentage": "50"},
             "promo_button": {"text": "Try", "background_color": "#1E88E5", "corner_radius": 12,
                              "action": "purchase_product"},
             "legal_info": {"text": "Cancel anytime"},
             "legal_info_links": {"color": "#0000FF"},
             "terms_of_service": {"text": "Terms", "url": "https://a.example/t"},
             "privacy_policy": {"text": "Privacy", "url": null},
             "on_close_ivory_event": "closed"}
            """
        )!!
        assertEquals("p1", promo.id)
        assertEquals("spring", promo.campaignName)
        // A part's keys that are absent come back as null; here the title has no third value in
        // the JSON.
        assertEquals(Text("Go Premium", "#112233", null), promo.title)
        assertEquals(BackgroundGradient("#FFFFFF", "#000000"), promo.backgroundGradient)
        assertEquals("#FAFAFA", promo.bottomContainer?.color)
        // The action is kept as its string value, so it is compared with the enum entry's value
        // rather than with the entry itself.
        assertEquals(Button.Companion.Action.OPEN_URL.value, promo.close?.action)
        assertEquals("https://a.example", promo.close?.actionUrl)
        // The height "500" arrives as a string and still reads as the number 500.
        assertEquals(ImageData("https://a.example/h.png", 1000, 500), promo.header?.image)
        // Entries without an image, and entries that are not objects, are left out.
        assertEquals(listOf(Promo.Feature(ImageData("u1", null, null), "No ads", "Ever")), promo.features)
        // The placeholder in the text is kept as sent and is not filled in by parsing.
        assertEquals(Promo.PromoTitle("SAVE {PROMO_SAVINGS}%", null, "#E53935"), promo.promoTitle)
        assertEquals("#999999", promo.promoSubtitleRegularPrice?.color)
        // The product id keeps its surrounding spaces, and the discount percentage "50" becomes
        // the number 50.
        assertEquals(Promo.PromoProduct(" yearly ", 50), promo.promoProduct)
        assertEquals(12, promo.promoButton?.cornerRadius)
        assertEquals(Button.Companion.Action.PURCHASE_PRODUCT.value, promo.promoButton?.action)
        assertEquals("#0000FF", promo.legalInfoLinks?.color)
        assertEquals("https://a.example/t", promo.termsOfService?.url)
        // JSON null reads as absent, not as the text "null".
        assertEquals(Text("Privacy", null, null), promo.privacyPolicy)
        assertEquals("closed", promo.onCloseIvoryEvent)
    }

    @Test
    fun promoNeedsTitleAndAnObject() {
        assertNull(Promo.fromJson("{not json"))
        // An array at the top level is valid JSON but not an object, so it is rejected just like
        // the broken text above.
        assertNull(Promo.fromJson("[]"))
        assertNull(Promo.fromJson("""{"subtitle": {"text": "x"}}"""))
        // A title that is not an object counts as missing.
        assertNull(Promo.fromJson("""{"title": "a string"}"""))
        val bare = Promo.fromJson("""{"title": {}, "bottom_container": {}, "header": {"image": 3}}""")!!
        // An empty title object is enough: the promo needs the title to exist, not any value
        // inside it.
        assertEquals(Text(null, null, null), bare.title)
        // Parts whose own required value is missing are dropped as a whole.
        assertNull(bare.bottomContainer)
        assertNull(bare.header)
        // A missing features key reads as null, not as an empty list.
        assertNull(bare.features)
    }

    @Test
    fun modalReadsEveryPartAndNeedsTitleAndButton() {
        val modal = Modal.fromJson(
            """
            {"id": "m1", "campaign_name": "c", "title": {"text": "Big news"}, "header": {"text": "NEW"},
             "image": {"type": "full_bleed", "image": {"url": "x", "width": 2, "height": 1}},
             "close": {"text_color": "#333333"},
             "button": {"text": "Open", "background_gradient": {"top_color": "#43A047"},
                        "background_color": "#1B5E20", "corner_radius": 8, "action": "open_url",
                        "action_url": {"url": "https://a.example"}},
             "button2": {"text": "Later"}, "on_close_ivory_event": "modal_closed"}
            """
        )!!
        assertEquals("m1", modal.id)
        // The image type is kept as its string value, and width and height come through as
        // numbers.
        assertEquals(Image(Image.Companion.Type.FULL_BLEED.value, ImageData("x", 2, 1)), modal.image)
        assertEquals("NEW", modal.header?.text)
        assertEquals("#333333", modal.close?.textColor)
        // With only the top color given, the gradient's bottom color is null.
        assertEquals(BackgroundGradient("#43A047", null), modal.button.backgroundGradient)
        // Unlike the promo's close button, whose action_url is a plain string, the modal button's
        // action_url is an object holding the url.
        assertEquals(ModalButton.ActionUrl("https://a.example"), modal.button.actionUrl)
        assertEquals(ModalButton.Companion.Action.OPEN_URL.value, modal.button.action)
        assertEquals("Later", modal.button2?.text)
        assertEquals("modal_closed", modal.onCloseIvoryEvent)

        // Title and button are both required; either one alone, or an empty string, gives null.
        assertNull(Modal.fromJson("""{"title": {"text": "t"}}"""))
        assertNull(Modal.fromJson("""{"button": {"text": "b"}}"""))
        assertNull(Modal.fromJson(""))
        // An image entry without its picture is left out.
        assertNull(Modal.fromJson("""{"title": {}, "button": {}, "image": {"type": "padding"}}""")!!.image)
    }
}
