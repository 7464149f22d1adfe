/*
 * Shows a subscription paywall with up to two product option cards, a call-to-action button, legal
 * links and a close control that can appear after a delay, all driven by a BillingConfigData and a
 * list of ProductDetails. Callers first pass bindConfig, which stores the config and listener,
 * reports the product ids to load, wires the clicks and schedules the close control. They then
 * call setProducts on the main thread with the loaded details, which binds the cards, badge and
 * crossed-out price and selects the first product. Selecting a product, whether from setProducts
 * or a tap on a card, rewrites the button and below-button text and reports the id to the
 * listener. A single product with a non-empty lowest price switches to a claim-offer layout that
 * hides both cards.
 */
package app.billing.ui

import app.subscription.SubscriptionListenerWrapper
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.MainThread
import com.android.billingclient.api.ProductDetails
import com.torverel.billing.view.SubscriptionOptionView
import io.torverel.marketing.promo.R
import kotlin.math.roundToInt
import billing.formatPrice
import billing.getBillingPeriodDays
import billing.getFreePricingPhase
import billing.getFormattedPrice
import billing.getLowestFormattedPrice
import billing.getPriceAmountMicros
import billing.getPriceCurrencyCode
import billing.getPriceForPeriod
import billing.microsToUnits
import billing2.BillingConfigData
import billing2.ButtonPlacement
import billing2.PriceBreakdown
import billing2.BadgeType
import app.billing.databinding.SubscriptionPaywallBinding
import app.weather.map.SubscriptionPeriod as BillingPeriod
import period.BillingPeriods
import ui.listeners.LinkClickListener

class SubscriptionPaywallView(context: Context) : FrameLayout(context, null, 0) {

    /**
     * Callbacks to the host. Only onProductSelected and onCloseClicked lack a default body, so
     * implementers may ignore the rest.
     */
    interface Listener {
        fun onProductSelected(productId: String)
        fun onCloseClicked()
        fun onOptionBound(view: SubscriptionOptionView, product: ProductDetails) {}
        /**
         * Receives the first configured id, followed by the second id when hasSecondProduct() is
         * true; these are the ids setProducts later matches loaded products against.
         */
        fun onProductIdsReady(productIds: ArrayList<String>) {}
        /**
         * True hands closing to the host's own top button. False is sent while the in-view "not
         * now" text is used or while the close delay is still running.
         */
        fun onCloseVisibilityChanged(show: Boolean) {}
        fun onRestoreClicked() {}
        fun onPurchaseClicked(productId: String) {}
    }

    /**
     * Read through safe calls nearly everywhere. With a null config, setProducts returns early,
     * there is no second product and bindOption falls back to unconverted prices.
     */
    var config: BillingConfigData? = null
    var primaryProduct: ProductDetails? = null
    var secondaryProduct: ProductDetails? = null
    var listener: Listener? = null
    /**
     * Written by selectProduct and setProducts. Compared with config.secondProductId to decide
     * which card is checked.
     */
    var selectedProductId: String? = null

    /**
     * Filled in onFinishInflate. The methods in this class reach their views through getBinding()
     * instead.
     */
    @JvmField var binding: SubscriptionPaywallBinding? = null
    /**
     * Created on the first getBinding() call by binding to children already attached to this view,
     * so it must not be read before the layout's views are present.
     */
    private val bindingLazy = lazy { SubscriptionPaywallBinding.bind(this) }
    private fun getBinding() = bindingLazy.value

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Inflating with this view as parent attaches the layout's views as children of this
        // FrameLayout.
        binding = SubscriptionPaywallBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Runs the caller's block with the binding as receiver, so styling can touch any bound view
     * directly.
     */
    fun setStyle(applyStyle: SubscriptionPaywallBinding.() -> Unit) {
        getBinding().applyStyle()
    }

    /**
     * Must run before setProducts, because setProducts and hasSecondProduct read the config stored
     * here. The wrapper is stored as this.listener, so later card taps and selections reach it.
     */
    fun bindConfig(
        config: BillingConfigData,
        privacyPolicyUrl: String,
        listener: SubscriptionListenerWrapper
    ) {
        this.config = config
        this.listener = listener

        // The first id always comes first. No ids are reported when there is no first product
        // id.
        config.firstProductId?.let { productId ->
            val productIds = arrayListOf(productId)
            // For example, with showSecondButton true and both ids set, the host receives
            // [firstId, secondId]; with the flag false it receives only [firstId].
            if (hasSecondProduct()) {
                config.secondProductId?.let { secondaryId ->
                    productIds.add(secondaryId)
                }
            }
            listener.onProductIdsReady(productIds)
        }

        // Asks to buy the selected product; ignored while nothing is selected.
        getBinding().ctaButton.setOnClickListener(ClickRouter(this, 0))

        // Passing false hides the restore button, so bindConfig never wires onRestoreClicked.
        setupRestoreButton(false)

        // Both links open in the browser.
        getBinding().termsLink.setOnClickListener(LinkClickListener(1, this, "https://publisher.example/terms-of-service/"))

        getBinding().privacyLink.setOnClickListener(ClickDispatcher(0, this, privacyPolicyUrl))

        // OR-ing adds the underline flag while keeping any flags the text view already has.
        getBinding().notNowText.paintFlags =
            getBinding().notNowText.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        getBinding().notNowText.setOnClickListener {
            listener.onCloseClicked()
        }

        // A missing delay counts as zero, which shows the close control at once.
        val secondsToAppear = config.closeButtonSecondsToAppear ?: DEFAULT_VALUE

        // With no delay, TOP_BUTTON hands closing to the host through true; any other placement
        // shows the in-view text and reports false.
        if (secondsToAppear == DEFAULT_VALUE) {
            if (config.closeButtonType == ButtonPlacement.TOP_BUTTON) {
                listener.onCloseVisibilityChanged(true)
            } else {
                getBinding().notNowText.visibility = VISIBLE
                listener.onCloseVisibilityChanged(false)
            }
        } else {
            // With a delay of, say, 5, both close controls start hidden and setupCloseButton runs
            // after 5 * 1000 = 5000 ms.
            listener.onCloseVisibilityChanged(false)
            getBinding().notNowText.visibility = GONE

            // Reveal the close option only after the configured delay
            postDelayed({
                setupCloseButton()
            }, secondsToAppear * 1000L)
        }
    }

    /**
     * Reads config and listener at call time. For the text variant, alpha is animated to 1 over
     * 200 ms, but visibility becomes VISIBLE only in the end action, so the text appears once the
     * animation finishes.
     */
    fun setupCloseButton() {
        if (config?.closeButtonType == ButtonPlacement.TOP_BUTTON) {
            listener?.onCloseVisibilityChanged(true)
        } else {
            getBinding().notNowText.animate()
                .alpha(1f)
                .setDuration(200)
                .withEndAction {
                    getBinding().notNowText.visibility = VISIBLE
                }
                .start()
        }
    }

    /**
     * Updates the button and below-button text for the product, checks exactly one card, then
     * notifies the listener. An id equal to the second id checks the second card; any other id
     * checks the first card.
     */
    fun selectProduct(product: ProductDetails) {
        selectedProductId = product.productId

        setupCtaText(product)
        setupTextBelowCta(product)

        if (selectedProductId == config?.secondProductId) {
            getBinding().secondOptionView.setChecked(true)
            getBinding().firstOptionView.setChecked(false)
        } else {
            getBinding().firstOptionView.setChecked(true)
            getBinding().secondOptionView.setChecked(false)
        }

        listener?.onProductSelected(product.productId)
    }

    fun bindOption(view: SubscriptionOptionView, product: ProductDetails) {
        // The period may be null; the title and every price branch below treat null like annual.
        val period = BillingPeriods.getPeriod(product)

        val titleRes = when (period) {
            BillingPeriod.ANNUAL -> R.string.mm_billing_annual
            BillingPeriod.MONTHLY -> R.string.mm_billing_monthly
            BillingPeriod.WEEKLY -> R.string.mm_billing_weekly
            else -> R.string.mm_billing_annual
        }

        view.setTitle(context.getString(titleRes))

        // Convert the product's price to the configured display unit
        val priceText = when (config?.priceBreakdown) {
            PriceBreakdown.MONTHLY -> {
                val price = when (period) {
                    BillingPeriod.MONTHLY -> {
                        getFormattedPrice(product)
                    }

                    BillingPeriod.WEEKLY -> {
                        val pricePerMonth =
                            microsToUnits(getPriceAmountMicros(product) * WEEKS_PER_MONTH)
                        formatPrice(getPriceCurrencyCode(product), pricePerMonth)
                    }

                    // Annual is divided by 12. For example, 59,990,000 micros becomes about
                    // 4,999,167 micros per month.
                    BillingPeriod.ANNUAL, null -> {
                        val pricePerMonth =
                            microsToUnits(getPriceAmountMicros(product) / MONTHS_PER_YEAR)
                        formatPrice(getPriceCurrencyCode(product), pricePerMonth)
                    }
                }
                context.getString(R.string.mm_billing_price_per_month, price)
            }

            PriceBreakdown.ANNUAL -> {
                val price = when (period) {
                    BillingPeriod.MONTHLY -> {
                        val pricePerYear = microsToUnits(
                            getPriceAmountMicros(product) * MONTHS_PER_YEAR
                        )
                        formatPrice(getPriceCurrencyCode(product), pricePerYear)
                    }

                    BillingPeriod.WEEKLY -> {
                        // Weekly is multiplied by 52. For example, 2,990,000 micros becomes
                        // 155,480,000 micros per year.
                        val pricePerYear =
                            microsToUnits(getPriceAmountMicros(product) * WEEKS_PER_YEAR)
                        formatPrice(getPriceCurrencyCode(product), pricePerYear)
                    }

                    BillingPeriod.ANNUAL, null -> {
                        getFormattedPrice(product)
                    }
                }
                context.getString(R.string.mm_billing_price_per_year, price)
            }

            PriceBreakdown.WEEKLY -> {
                val price = when (period) {
                    BillingPeriod.MONTHLY -> {
                        // Monthly is divided by 4. For example, 9,990,000 micros becomes about
                        // 2,497,500 micros per week.
                        val pricePerWeek =
                            microsToUnits(getPriceAmountMicros(product) / WEEKS_PER_MONTH)
                        formatPrice(getPriceCurrencyCode(product), pricePerWeek)
                    }

                    BillingPeriod.WEEKLY -> {
                        getFormattedPrice(product)
                    }

                    BillingPeriod.ANNUAL, null -> {
                        val pricePerWeek =
                            microsToUnits(getPriceAmountMicros(product) / WEEKS_PER_YEAR)
                        formatPrice(getPriceCurrencyCode(product), pricePerWeek)
                    }
                }
                context.getString(R.string.mm_billing_price_per_week, price)
            }

            else -> {
                // Without a breakdown, and also when config is null, the card shows the product's
                // own price with the label for its own period.
                when (period) {
                    BillingPeriod.MONTHLY -> {
                        context.getString(
                            R.string.mm_billing_price_per_month,
                            getFormattedPrice(product)
                        )
                    }

                    BillingPeriod.WEEKLY -> {
                        context.getString(
                            R.string.mm_billing_price_per_week,
                            getFormattedPrice(product)
                        )
                    }

                    BillingPeriod.ANNUAL, null -> {
                        context.getString(
                            R.string.mm_billing_price_per_year,
                            getFormattedPrice(product)
                        )
                    }
                }
            }
        }

        view.setPrice(priceText)

        // A tap on a card selects that card's product, which updates the button text and the
        // checked state.
        view.setOnClickListener {
            selectProduct(product)
        }

        view.visibility = View.VISIBLE

        // Runs after all default binding, so the host can override the title, price or visibility
        // set above.
        listener?.onOptionBound(view, product)
    }

    @MainThread
    fun setProducts(products: List<ProductDetails>) {
        // If the first product is absent, nothing is bound or selected. The any check also
        // guarantees that first { } below finds a match instead of throwing.
        if (!products.any { it.productId == config?.firstProductId }) return
        primaryProduct = products.first { it.productId == config?.firstProductId }
        setupFirstProduct(primaryProduct!!)

        if (hasSecondProduct()) {
            // The second card is bound only when its product was loaded. The badge and crossed-out
            // price depend on it too, so with a single product the first card's badge is left
            // untouched.
            if (products.any { it.productId == config?.secondProductId }) {
                secondaryProduct = products.first { it.productId == config?.secondProductId }
                setupSecondProduct(secondaryProduct!!)

                // A null badge type hides the first card's badge.
                config?.firstProductBadgeType?.let { badgeType ->
                    getBinding().firstOptionView.setBadgeText(
                        when (badgeType) {
                            BadgeType.DISCOUNT_PERCENTAGE -> getDiscountPercentageBadgeText()
                            BadgeType.MOST_POPULAR -> context.getString(R.string.mm_billing_most_popular)
                        }
                    )
                } ?: getBinding().firstOptionView.hideBadge()

                // Shows the second product's price converted to the first product's period,
                // formatted in the first product's currency, beside the first product's normal
                // price. For example, an annual first product compared with a monthly second uses
                // getPriceForPeriod(second, ANNUAL). This is skipped when the first product's
                // period is null.
                if (config?.showCrossedOutPrice == true && primaryProduct != null && secondaryProduct != null) {
                    val period = BillingPeriods.getPeriod(primaryProduct!!)

                    if (period != null) {
                        val price = getPriceForPeriod(secondaryProduct!!, period)
                        val priceText = formatPrice(
                            getPriceCurrencyCode(primaryProduct!!),
                            price
                        )
                        getBinding().firstOptionView.setCrossedOutPrice(priceText)
                        getBinding().firstOptionView.setOriginalPrice(getFormattedPrice(primaryProduct!!))
                    }
                }
            }
        }

        // Selecting the first product sets the button texts, checks the first card and notifies
        // the listener.
        selectedProductId = primaryProduct?.productId
        primaryProduct?.let { selectProduct(it) }

        // A single discounted product gets the claim-offer layout instead of option cards
        val showClaimOffer = primaryProduct != null
            && getLowestFormattedPrice(primaryProduct!!).isNotEmpty()
            && !hasSecondProduct()

        // Runs after selectProduct so that the claim-offer button and below-button text replace
        // what selectProduct set. belowCtaText becomes visible even when showPriceBelowCta is not
        // true.
        if (showClaimOffer) {
            selectedProductId = primaryProduct?.productId

            getBinding().firstOptionView.visibility = GONE
            getBinding().secondOptionView.visibility = GONE

            getBinding().ctaButton.text = context.getString(R.string.mm_billing_claim_offer)
            getBinding().belowCtaText.text = getTextBelowCtaForClaimOfferUI()
            getBinding().belowCtaText.visibility = VISIBLE
        }
    }

    /**
     * Trial wording needs both a free phase and a positive day count. The count is passed as the
     * format argument, so 7 days yields the start-free-trial string with 7.
     */
    private fun setupCtaText(product: ProductDetails) {
        if (getFreePricingPhase(product) != null &&
            getBillingPeriodDays(product) > 0
        ) {
            getBinding().ctaButton.text = context.getString(
                R.string.mm_billing_start_free_trial,
                getBillingPeriodDays(product)
            )
        } else {
            getBinding().ctaButton.text = context.getString(R.string.mm_billing_subscribe_now)
        }
    }

    private fun setupTextBelowCta(product: ProductDetails) {
        // When the flag is not true, INVISIBLE hides the text but keeps its space in the layout,
        // unlike GONE.
        if (config?.showPriceBelowCta == true) {
            val hasFreeTrial = getFreePricingPhase(product) != null &&
                getBillingPeriodDays(product) > 0

            val period = BillingPeriods.getPeriod(product)

            val periodText = when (period) {
                // The "then" variants are chosen when a free trial precedes the billed price.
                BillingPeriod.ANNUAL, null -> if (hasFreeTrial) {
                    context.getString(
                        R.string.mm_billing_then_price_billed_annually,
                        getFormattedPrice(product)
                    )
                } else {
                    context.getString(
                        R.string.mm_billing_price_billed_annually,
                        getFormattedPrice(product)
                    )
                }

                BillingPeriod.MONTHLY -> if (hasFreeTrial) {
                    context.getString(
                        R.string.mm_billing_then_price_billed_monthly,
                        getFormattedPrice(product)
                    )
                } else {
                    context.getString(
                        R.string.mm_billing_price_billed_monthly,
                        getFormattedPrice(product)
                    )
                }

                BillingPeriod.WEEKLY -> if (hasFreeTrial) {
                    context.getString(
                        R.string.mm_billing_then_price_billed_weekly,
                        getFormattedPrice(product)
                    )
                } else {
                    context.getString(
                        R.string.mm_billing_price_billed_weekly,
                        getFormattedPrice(product)
                    )
                }
            }

            getBinding().belowCtaText.text = periodText
            getBinding().belowCtaText.visibility = VISIBLE
        } else {
            getBinding().belowCtaText.visibility = INVISIBLE
        }
    }

    private fun setupFirstProduct(product: ProductDetails) {
        bindOption(getBinding().firstOptionView, product)
    }

    private fun setupSecondProduct(product: ProductDetails) {
        bindOption(getBinding().secondOptionView, product)
    }

    /**
     * When shown, the click listener is attached again on every call.
     */
    private fun setupRestoreButton(show: Boolean) {
        if (show) {
            getBinding().restoreButton.setOnClickListener {
                listener?.onRestoreClicked()
            }
            getBinding().restoreButton.visibility = VISIBLE
        } else {
            getBinding().restoreButton.visibility = GONE
        }
    }

    /**
     * The string takes the lowest price first and the full price second. Without a primary
     * product, both arguments are null and the annual label is used.
     */
    private fun getTextBelowCtaForClaimOfferUI(): String {
        val period = primaryProduct?.let { BillingPeriods.getPeriod(it) }
        val lowestFormattedPrice = primaryProduct?.let { getLowestFormattedPrice(it) }
        val primaryFormattedPrice = primaryProduct?.let { getFormattedPrice(it) }

        val formattedLabelRes = when (period) {
            BillingPeriod.ANNUAL -> R.string.mm_billing_price_discounted_then_full_annual
            BillingPeriod.MONTHLY -> R.string.mm_billing_price_discounted_then_full_monthly
            BillingPeriod.WEEKLY -> R.string.mm_billing_price_discounted_then_full_weekly
            else -> R.string.mm_billing_price_discounted_then_full_annual
        }

        return context.getString(
            formattedLabelRes,
            lowestFormattedPrice,
            primaryFormattedPrice
        )
    }

    /**
     * For example, a primary at 29.99 per year against a second product priced at 59.88 per year
     * gives 29.99 / 59.88 * 100 ≈ 50.08, which rounds to 50, so the badge shows 100 - 50 = 50.
     */
    private fun getDiscountPercentageBadgeText(): String {
        val discountPercentageOff = if (primaryProduct != null && secondaryProduct != null) {
            val priceInUnits =
                microsToUnits(getPriceAmountMicros(primaryProduct!!))
            val period = primaryProduct?.let { BillingPeriods.getPeriod(it) }
            if (period != null) {
                val comparePriceInUnits = getPriceForPeriod(secondaryProduct!!, period)
                100 - (priceInUnits / comparePriceInUnits * 100).roundToInt()
            } else {
                DEFAULT_VALUE
            }
        } else {
            DEFAULT_VALUE
        }

        // A result of zero or less, whether from no saving or from a missing product or period,
        // falls back to the most-popular text.
        return if (discountPercentageOff > 0) {
            context.getString(R.string.mm_billing_discount_off, discountPercentageOff)
        } else {
            context.getString(R.string.mm_billing_most_popular)
        }
    }

    /**
     * Both conditions must hold. A second id with showSecondButton not true is ignored everywhere
     * in this class.
     */
    fun hasSecondProduct() =
        config?.showSecondButton == true && config?.secondProductId != null

    companion object {
        /**
         * Zero means "no close delay" in bindConfig and "no discount" in
         * getDiscountPercentageBadgeText.
         */
        private const val DEFAULT_VALUE = 0
        /**
         * Conversions use a flat 4 weeks per month, so weekly to monthly is * 4, while weekly to
         * annual is * 52 rather than * 48.
         */
        private const val WEEKS_PER_MONTH = 4
        private const val WEEKS_PER_YEAR = 52
        private const val MONTHS_PER_YEAR = 12
    }
}
