/*
 * Turns promo and modal lifecycle moments into named analytics events for the app's provider.
 * Every public method funnels into log, which builds a new Bundle of string parameters, drops null
 * values and passes the event to the provider at once. Nothing is buffered or kept between calls.
 * Event and parameter names live in the companion, and they are exactly what the provider
 * receives.
 */
package io.torverel.marketing.promo.analytics

import android.os.Bundle

/**
 * The promo library's analytics events, sent to [provider]. Each event carries the promo's or
 * modal's id and campaign name; a null value is left out of the parameters.
 */
class AnalyticsWrapper(private val provider: AnalyticsProvider) {

    fun trackPromoDisplayed(promoId: String?, campaignName: String?) =
        log(EVENT_PROMO_DISPLAYED, PARAM_PROMO_ID to promoId, PARAM_CAMPAIGN_NAME to campaignName)

    fun trackPromoClosed(promoId: String?, campaignName: String?) =
        log(EVENT_PROMO_CLOSED, PARAM_PROMO_ID to promoId, PARAM_CAMPAIGN_NAME to campaignName)

    /**
     * campaignId is sent under promo_id, the same key the displayed and closed events use,
     * together with the product id.
     */
    fun trackPromoPurchased(campaignId: String?, campaignName: String?, productId: String?) =
        log(
            EVENT_PROMO_PURCHASED,
            PARAM_PROMO_ID to campaignId,
            PARAM_CAMPAIGN_NAME to campaignName,
            PARAM_PRODUCT_ID to productId,
        )

    fun trackModalDisplayed(modalId: String?, campaignName: String?) =
        log(EVENT_MODAL_DISPLAYED, PARAM_MODAL_ID to modalId, PARAM_CAMPAIGN_NAME to campaignName)

    fun trackModalClosed(modalId: String?, campaignName: String?) =
        log(EVENT_MODAL_CLOSED, PARAM_MODAL_ID to modalId, PARAM_CAMPAIGN_NAME to campaignName)

    fun trackModalButtonClicked(modalId: String?, campaignName: String?, buttonUrl: String?) =
        log(
            EVENT_MODAL_BUTTON_CLICKED,
            PARAM_MODAL_ID to modalId,
            PARAM_CAMPAIGN_NAME to campaignName,
            PARAM_BUTTON_URL to buttonUrl,
        )

    /**
     * Takes the same parameters as the first button's event, so only the event name tells the two
     * buttons apart.
     */
    fun trackModalButton2Clicked(modalId: String?, campaignName: String?, buttonUrl: String?) =
        log(
            EVENT_MODAL_BUTTON_2_CLICKED,
            PARAM_MODAL_ID to modalId,
            PARAM_CAMPAIGN_NAME to campaignName,
            PARAM_BUTTON_URL to buttonUrl,
        )

    /**
     * trackPromoDisplayed("p1", null) sends marketing_promo_displayed with only promo_id=p1. When
     * every value is null the bundle is empty, but the event is still sent.
     */
    private fun log(eventName: String, vararg parameters: Pair<String, String?>) {
        val bundle = Bundle()
        parameters.forEach { (key, value) -> if (value != null) bundle.putString(key, value) }
        provider.logEvent(eventName, bundle)
    }

    /**
     * Renaming any of these changes the event and parameter names the provider receives.
     */
    companion object {
        const val EVENT_PROMO_DISPLAYED = "marketing_promo_displayed"
        const val EVENT_PROMO_CLOSED = "marketing_promo_closed"
        const val EVENT_PROMO_PURCHASED = "marketing_promo_purchased"
        const val EVENT_MODAL_DISPLAYED = "marketing_modal_displayed"
        const val EVENT_MODAL_CLOSED = "marketing_modal_closed"
        const val EVENT_MODAL_BUTTON_CLICKED = "marketing_modal_button_clicked"
        const val EVENT_MODAL_BUTTON_2_CLICKED = "marketing_modal_button_2_clicked"

        const val PARAM_PROMO_ID = "promo_id"
        const val PARAM_MODAL_ID = "modal_id"
        const val PARAM_CAMPAIGN_NAME = "campaign_name"
        const val PARAM_PRODUCT_ID = "product_id"
        const val PARAM_BUTTON_URL = "button_url"
    }
}
