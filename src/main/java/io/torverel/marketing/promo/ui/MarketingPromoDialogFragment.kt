/*
 * Shows a full-screen marketing promo, built from a JSON payload passed in the fragment arguments,
 * and ties it to billing so the promo product's live price can be shown and bought. The Promo is
 * parsed in onCreate. onViewCreated creates the BillingManager and runs the afterViews setup
 * chain, where each setup method styles one part of the layout or hides it. When billing reports
 * setup finished, the product is queried as both a subscription and an in-app item. A matching
 * result is stored in promoProductDetails, and the price and button setup run again. Purchases,
 * restores and closes are reported through MM_MarketingPromo.emitEvent and the analytics wrapper,
 * not handled here.
 */
package io.torverel.marketing.promo.ui

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.applovin.impl.adview.activity.b.BannerClickDispatcher

import app.support2.dpToPx
import app.ui.click.DispatchClickListener

import billing.BillingManager
import billing.getBillingPeriodDays
import billing.getFormattedPrice
import billing.getLowestFormattedPrice
import billing.getPriceAmountMicros
import billing.getPriceCurrencyCode
import billing.isMonthly
import billing.isWeekly
import billing.isYearly

import io.torverel.marketing.promo.MM_MarketingPromo
import io.torverel.marketing.promo.R
import io.torverel.marketing.promo.databinding.MmMarketingPromoDialogFragmentBinding
import io.torverel.marketing.promo.databinding.MmMarketingPromoFeatureBinding
import io.torverel.marketing.promo.model.Button
import io.torverel.marketing.promo.model.Promo
import io.torverel.marketing.promo.util.openInBrowser
import io.torverel.marketing.promo.util.setupMinHeightForImage
import io.torverel.marketing.promo.util.toColor

import java.text.NumberFormat
import java.util.Currency

import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor

/**
 * Receives billing callbacks through BillingManager.BillingListener. Only setup-finished does any
 * work here; the purchase and error callbacks are empty.
 */
class MarketingPromoDialogFragment : DialogFragment(), BillingManager.BillingListener {
    private var _binding: MmMarketingPromoDialogFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws on
     * the !! null check.
     */
    private val binding: MmMarketingPromoDialogFragmentBinding
        get() = _binding!!

    private val analyticsWrapper by lazy {
        MM_MarketingPromo.analyticsWrapper
    }
    /**
     * Trimmed, so queries and the match in handleQueryResponse both use the same id, free of
     * surrounding whitespace. It is null when the promo has no promoProduct, and then no query or
     * purchase happens.
     */
    private val promoProductId: String?
        get() = promo.promoProduct?.productId?.trim()
    /**
     * A Handler bound to the main looper, used to bring billing query results back onto the UI
     * thread.
     */
    private val mainThread by lazy { Handler(Looper.getMainLooper()) }
    private val hideRestoreButton: Boolean
        get() = arguments?.getBoolean(ARG_HIDE_RESTORE_BUTTON, false) ?: false
    private val promoJson: String?
        get() = arguments?.getString(ARG_PROMO_JSON, null)

    /**
     * Left uninitialized when the JSON is blank or does not parse. onViewCreated and onDismiss
     * both check ::promo.isInitialized before touching it.
     */
    private lateinit var promo: Promo
    /**
     * Null until a billing query returns details whose productId matches promoProductId.
     */
    private var promoProductDetails: ProductDetails? = null

    private var billingManager: BillingManager? = null

    override fun getTheme(): Int {
        return R.style.mm_marketing_promo_dialog_fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val promoJson = this.promoJson
        // A missing or blank payload dismisses at once. promo stays uninitialized, and later
        // callbacks bail out on that.
        if (promoJson.isNullOrBlank()) {
            dismissAllowingStateLoss()
            return
        }
        // Promo.fromJson returning null takes the elvis branch, so a payload that does not parse
        // is dismissed the same way.
        Promo.fromJson(promoJson)?.let { promo = it } ?: dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // FEATURE_NO_TITLE has to be requested before the window's content is set. Here the
            // dialog has just been created and the fragment's view has not been attached yet.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MmMarketingPromoDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The connection is ended even while it is still being set up, so no late setup
        // reaches this fragment.
        billingManager?.billingClient?.endConnection()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // True only when an activity is attached and it is not being recreated for a configuration
        // change. With a null activity the comparison is false, so no close event is sent.
        val isFinalDismiss = activity?.isChangingConfigurations == false
        if (isFinalDismiss && ::promo.isInitialized) {
            promo.onCloseIvoryEvent?.let { event ->
                MM_MarketingPromo.emitEvent {
                    emitIvoryEvent(event)
                }
            }
        }
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Runs after super.onStart, once the dialog window exists, to stretch it to the full
            // screen and give it a white background behind the content.
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setBackgroundDrawable(ColorDrawable(Color.WHITE))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a promo (blank or unparsable JSON) the dismissal asked for in onCreate is still
        // pending: there is nothing to show.
        if (!::promo.isInitialized) return
        // Created only once a promo exists. Its setup completing leads to
        // onBillingClientSetupFinished, which starts the product queries.
        billingManager = BillingManager(requireContext(), "", this@MarketingPromoDialogFragment)
        afterViews()
        // A null savedInstanceState means first creation. The displayed analytics and the
        // prepare-purchase event are skipped when the view is recreated from saved state.
        if (savedInstanceState == null) {
            analyticsWrapper.trackPromoDisplayed(promo.id, promo.campaignName)
            promoProductId?.let { productId ->
                MM_MarketingPromo.emitEvent {
                    onPreparePurchase(productId)
                }
            }
        }
    }

    /**
     * Runs once per view. setupPromoPrice and setupPromoButton run here before any product details
     * exist, so the price stays unset and the {PROMO_DAYS_FREE} placeholder becomes "0".
     * handleQueryResponse calls both again once details arrive.
     */
    private fun afterViews() {
        setupBackground()
        setupRestoreButton()
        setupCloseButton()
        setupHeaderImage()
        setupBottomContentBackground()
        setupTitle()
        setupSubtitle()
        setupFeatures()
        setupPromoTitle()
        setupPromoPrice()
        setupPromoButton()
        setupLegalInfo()
        setupTermsAndPrivacy()
    }

    private fun setupBackground() {
        val backgroundGradient = promo.backgroundGradient ?: return
        val topColor = backgroundGradient.topColor
        val bottomColor = backgroundGradient.bottomColor
        // If only one colour is set, it is used as a solid fill. If neither is set, the background
        // is left as it is.
        if (topColor.isNullOrBlank() || bottomColor.isNullOrBlank()) {
            if (!topColor.isNullOrBlank()) {
                binding.contentContainer.setBackgroundColor(topColor.toColor())
            } else if (!bottomColor.isNullOrBlank()) {
                binding.contentContainer.setBackgroundColor(bottomColor.toColor())
            }
            return
        }
        // Two equal colours give a plain fill instead of a gradient with a single visible colour.
        if (topColor == bottomColor) {
            binding.contentContainer.setBackgroundColor(topColor.toColor())
            return
        }
        binding.contentContainer.background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(topColor.toColor(), bottomColor.toColor())
        )
    }

    private fun setupBottomContentBackground() {
        val bottomContainer = promo.bottomContainer ?: return
        binding.bottomContentContainer.setBackgroundColor(bottomContainer.color.toColor())
    }

    private fun setupCloseButton() {
        val closeButton = promo.close
        if (closeButton == null) {
            binding.closeButton.visibility = View.GONE
            return
        }
        closeButton.textColor?.let { textColor ->
            binding.closeButton.imageTintList = ColorStateList.valueOf(textColor.toColor())
        }
        binding.closeButton.setOnClickListener {
            // A configured action (opening a URL or purchasing) takes over the click. Only when no
            // action runs is the close tracked and the dialog dismissed.
            val isActionExecuted = maybeHandleButtonAction(closeButton)
            if (!isActionExecuted) {
                analyticsWrapper.trackPromoClosed(promo.id, promo.campaignName)
                close()
            }
        }
    }

    private fun setupFeatures() {
        val features = promo.features
        if (features.isNullOrEmpty()) {
            binding.featuresContainer.visibility = View.GONE
            return
        }
        binding.featuresContainer.visibility = View.VISIBLE
        val featureSpacing = requireContext().dpToPx(25f)
        // Feature rows reuse the main title and subtitle colours, falling back to black when they
        // are missing.
        val titleTextColor = promo.title.color?.toColor() ?: Color.BLACK
        val subtitleTextColor = promo.subtitle?.color?.toColor() ?: Color.BLACK
        features.forEachIndexed { index, feature ->
            val featureBinding = MmMarketingPromoFeatureBinding.inflate(
                layoutInflater,
                binding.featuresContainer,
                false
            )
            binding.featuresContainer.addView(featureBinding.root)

            // Only rows after the first get a 25dp top gap, so the list starts flush with its
            // container. The cast needs featuresContainer to produce LinearLayout params.
            if (index > 0) {
                (featureBinding.root.layoutParams as LinearLayout.LayoutParams).topMargin = featureSpacing
            }

            Glide.with(this)
                .load(feature.image.url)
                .fitCenter()
                .into(featureBinding.imageView)

            featureBinding.titleText.setTextColor(titleTextColor)
            featureBinding.titleText.text = feature.title
            featureBinding.subtitleText.setTextColor(subtitleTextColor)
            featureBinding.subtitleText.text = feature.subtitle
        }
    }

    private fun setupHeaderImage() {
        val header = promo.header ?: return
        // Sets a minimum height from the image model before loading, and the image then
        // cross-fades in over 300 ms.
        binding.headerImage.setupMinHeightForImage(header.image)
        Glide.with(this)
            .load(header.image.url)
            .fitCenter()
            .transition(DrawableTransitionOptions.withCrossFade(300))
            .into(binding.headerImage)
    }

    /**
     * Used when the subscription has a lower introductory price. The regular price is shown struck
     * through, the lowest price next to it, and a renewal line below. The renewal line wraps the
     * regular price in the yearly, monthly or weekly format, or the bare price when the period is
     * none of these.
     */
    private fun setupIntroPriceOffer(productDetails: ProductDetails) {
        val formattedPrice = if (isYearly(productDetails)) {
            getString(
                R.string.mm_marketing_promo_price_yearly, getFormattedPrice(productDetails)
            )
        } else if (isMonthly(productDetails)) {
            getString(
                R.string.mm_marketing_promo_price_monthly,
                getFormattedPrice(productDetails)
            )
        } else if (isWeekly(productDetails)) {
            getString(
                R.string.mm_marketing_promo_price_weekly,
                getFormattedPrice(productDetails)
            )
        } else {
            getFormattedPrice(productDetails)
        }
        val renewalText = getString(R.string.mm_marketing_promo_renews_at, formattedPrice)
        setupPromoPriceWithOffer(getFormattedPrice(productDetails), getLowestFormattedPrice(productDetails), renewalText)
    }

    private fun setupLegalInfo() {
        val legalInfo = promo.legalInfo
        if (legalInfo == null) {
            binding.legalInfoText.visibility = View.GONE
            return
        }
        binding.legalInfoText.setTextColor(legalInfo.color?.toColor() ?: Color.BLACK)
        binding.legalInfoText.text = legalInfo.text
    }

    private fun setupPromoButton() {
        val promoButton = promo.promoButton
        if (promoButton == null) {
            binding.promoButton.visibility = View.GONE
            return
        }
        binding.promoButtonText.setTextColor(promoButton.textColor?.toColor() ?: Color.WHITE)
        // The {PROMO_DAYS_FREE} placeholder is filled from getBillingPeriodDays of the loaded
        // details, or with "0" before details arrive.
        binding.promoButtonText.text = promoButton.text?.replace(
            "{PROMO_DAYS_FREE}",
            promoProductDetails?.let { getBillingPeriodDays(it) }?.toString() ?: "0"
        )
        val backgroundColor: Int =
            promoButton.backgroundColor?.toColor() ?: Color.BLACK
        val cornerRadius = promoButton.cornerRadius ?: 0
        // A radius of zero or less (or none) uses a flat fill. Otherwise a same-colour two-stop
        // GradientDrawable is used only as a rounded rectangle, with the radius given in dp.
        if (cornerRadius <= 0) {
            binding.promoButton.setBackgroundColor(backgroundColor)
        } else {
            binding.promoButton.background = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(backgroundColor, backgroundColor)
            ).apply {
                setCornerRadius(requireContext().dpToPx(cornerRadius.toFloat()).toFloat())
            }
        }
        // Without a handled action, a click starts the purchase of the promo product.
        binding.promoButton.setOnClickListener {
            val isActionExecuted = maybeHandleButtonAction(promoButton)
            if (!isActionExecuted) {
                launchPurchaseFlow()
            }
        }
    }

    /**
     * Turns an actual price and a discount percentage into a made-up "before discount" price,
     * rounded to a price ending in .99 or .49 and formatted as currency. It returns null when
     * there is no positive discount, which tells the caller to show the plain price.
     */
    private fun calculateFullPriceForOffer(
        offerPriceMicros: Long,
        currencyCode: String,
        offerDiscountPercentage: Int?
    ): String? {
        if (offerDiscountPercentage == null || offerDiscountPercentage <= 0) {
            return null
        }
        // For example, 4_990_000 micros at 50% gives 4.99 / 0.5 = 9.98.
        val fullPriceRaw = offerPriceMicros / (1 - offerDiscountPercentage / 100.0) / 1_000_000
        val ceil = ceil(fullPriceRaw)
        val floor = floor(fullPriceRaw)
        // For 9.98 the candidates are 9.99 (one below ceil 10), 8.99 (one below floor 9) and 9.49,
        // at distances 0.01, 0.99 and 0.49, so 9.99 is chosen. For 9.40 the half candidate, 0.09
        // away, beats 9.99, which is 0.59 away.
        val ceilCandidate = ceil - 0.01
        val floorCandidate = floor - 0.01
        val halfCandidate = ceil - 0.51
        val ceilDistance = abs(ceilCandidate - fullPriceRaw)
        val floorDistance = abs(floorCandidate - fullPriceRaw)
        val halfDistance = abs(halfCandidate - fullPriceRaw)
        // Prefer a ".99" price, falling back to the closer of the lower ".99" or ".49"
        val fullPrice = if (ceilDistance <= halfDistance) {
            ceilCandidate
        } else if (floorDistance < halfDistance) {
            floorCandidate
        } else {
            halfCandidate
        }
        // The format uses the default locale's currency format. Currency.getInstance rejects
        // unknown ISO 4217 codes; that exception is swallowed, and the locale's own currency
        // symbol is kept.
        val numberFormat = NumberFormat.getCurrencyInstance()
        try {
            numberFormat.currency = Currency.getInstance(currencyCode)
        } catch (_: Exception) {
        }
        return numberFormat.format(fullPrice)
    }

    private fun setupPromoPrice() {
        // Does nothing until product details are loaded.
        val productDetails = promoProductDetails ?: return
        val promoSubtitle = promo.promoSubtitle
        val promoSubtitleText = promoSubtitle?.text
        binding.promoPriceText.setTextColor(promoSubtitle?.color?.toColor() ?: Color.BLACK)
        // One-time in-app products show only their price, followed by the promo subtitle when one
        // is set.
        if (productDetails.productType == BillingClient.ProductType.INAPP) {
            var priceText = getFormattedPrice(productDetails)
            if (!promoSubtitleText.isNullOrBlank()) {
                priceText = "$priceText $promoSubtitleText"
            }
            binding.promoPriceText.text = priceText
            return
        }
        // A non-empty lowest price is taken to mean that an introductory offer exists.
        val hasIntroOffer = getLowestFormattedPrice(productDetails).isNotEmpty()
        if (hasIntroOffer) {
            setupIntroPriceOffer(productDetails)
        } else {
            setupStandardPrice(productDetails)
        }
    }

    /**
     * Builds the line "full offer [terms]" with an optional second line for renewal. The full
     * price is struck through in the regular-price colour, the offer price is bold in the
     * promo-price colour, and the terms and renewal text are drawn at 70% size.
     */
    private fun setupPromoPriceWithOffer(
        fullPriceText: String,
        offerPriceText: String,
        renewalTerms: String? = null,
    ) {
        val spannable = SpannableStringBuilder()

        val fullPriceColor = promo.promoSubtitleRegularPrice?.color?.toColor() ?: Color.BLACK
        val fullPriceStart = spannable.length
        // Appending with a span styles only the new text. The colour and strikethrough below cover
        // the same range, from fullPriceStart to the current end.
        spannable.append(fullPriceText, StyleSpan(Typeface.NORMAL), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(
            ForegroundColorSpan(fullPriceColor),
            fullPriceStart,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            StrikethroughSpan(),
            fullPriceStart,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannable.append(" ")

        val offerPriceColor = promo.promoSubtitlePromoPrice?.color?.toColor() ?: Color.BLACK
        val offerPriceStart = spannable.length
        spannable.append(offerPriceText, StyleSpan(Typeface.BOLD), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(
            ForegroundColorSpan(offerPriceColor),
            offerPriceStart,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The promo subtitle text serves as the offer terms and sits on the same line as the
        // prices.
        val offerTerms = promo.promoSubtitle?.text
        if (!offerTerms.isNullOrBlank()) {
            spannable.append(" ")
            val offerTermsStart = spannable.length
            spannable.append(offerTerms, StyleSpan(Typeface.BOLD), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(
                RelativeSizeSpan(0.7f),
                offerTermsStart,
                spannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        if (!renewalTerms.isNullOrBlank()) {
            spannable.append("\n")

            val renewalTermsStart = spannable.length
            spannable.append(renewalTerms, StyleSpan(Typeface.NORMAL), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(
                RelativeSizeSpan(0.7f),
                renewalTermsStart,
                spannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // The text is applied through the view's message queue, so it is set after this method
        // returns and not during the call.
        binding.promoPriceText.post {
            binding.promoPriceText.setText(spannable, TextView.BufferType.SPANNABLE)
        }
    }

    private fun setupPromoTitle() {
        val promoTitle = promo.promoTitle
        val promoTitleText = promoTitle?.text
        // Hidden unless the title has non-blank text.
        if (promoTitle == null || promoTitleText.isNullOrBlank()) {
            binding.promoTitleText.visibility = View.GONE
            return
        }
        binding.promoTitleText.setTextColor(
            promoTitle.color?.toColor() ?: Color.WHITE
        )
        // {PROMO_SAVINGS} becomes the configured discount percentage, or nothing when no discount
        // is set.
        binding.promoTitleText.text = promoTitleText.replace(
            "{PROMO_SAVINGS}",
            promo.promoProduct?.discountPercentage?.toString() ?: ""
        )
        // Passing the same colour twice turns the gradient into a solid pill with 16dp rounded
        // corners.
        binding.promoTitleText.background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                promoTitle.backgroundColor?.toColor() ?: Color.BLACK,
                promoTitle.backgroundColor?.toColor() ?: Color.BLACK,
            )
        ).apply {
            setCornerRadius(requireContext().dpToPx(16f).toFloat())
        }
    }

    private fun setupRestoreButton() {
        val restorePurchaseButton = promo.restore
        val restorePurchaseButtonText = restorePurchaseButton?.text
        // Hidden when the caller asked for that through the show argument, or when there is no
        // button or no text for it.
        if (hideRestoreButton || restorePurchaseButton == null || restorePurchaseButtonText.isNullOrBlank()) {
            binding.restoreButton.visibility = View.GONE
            return
        }
        binding.restoreButton.visibility = View.VISIBLE
        binding.restoreButtonText.setTextColor(restorePurchaseButton.textColor?.toColor() ?: Color.BLACK)
        binding.restoreButtonText.text = restorePurchaseButtonText
        val backgroundColor: Int =
            restorePurchaseButton.backgroundColor?.toColor() ?: Color.WHITE
        val cornerRadius = restorePurchaseButton.cornerRadius ?: 0
        if (cornerRadius <= 0) {
            binding.restoreButton.setBackgroundColor(backgroundColor)
        } else {
            binding.restoreButton.background = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(backgroundColor, backgroundColor)
            ).apply {
                setCornerRadius(requireContext().dpToPx(cornerRadius.toFloat()).toFloat())
            }
        }
        binding.restoreButton.setOnClickListener {
            // Restore is only announced as an event. The dialog closes right away, whatever the
            // restore turns out to be.
            MM_MarketingPromo.emitEvent {
                onRestorePurchase()
            }
            close()
        }
    }

    /**
     * Used for subscriptions without an introductory offer. With a positive discountPercentage, a
     * computed higher price is shown struck through next to the real price, with no renewal line.
     * Otherwise the real price is shown, plus the promo subtitle.
     */
    private fun setupStandardPrice(productDetails: ProductDetails) {
        val promoSubtitle = promo.promoSubtitle
        val promoSubtitleText = promoSubtitle?.text
        val formattedPrice = getFormattedPrice(productDetails)
        val priceText =
            if (isYearly(productDetails)) {
                getString(R.string.mm_marketing_promo_price_yearly, formattedPrice)
            } else if (isMonthly(productDetails)) {
                getString(R.string.mm_marketing_promo_price_monthly, formattedPrice)
            } else if (isWeekly(productDetails)) {
                getString(R.string.mm_marketing_promo_price_weekly, formattedPrice)
            } else {
                formattedPrice
            }
        // The real price and currency feed the rounding in calculateFullPriceForOffer. For
        // example, a 9.99 yearly price at 40% off gives 16.65, which rounds to 16.99.
        val fullPriceText = calculateFullPriceForOffer(
            getPriceAmountMicros(productDetails),
            getPriceCurrencyCode(productDetails),
            promo.promoProduct?.discountPercentage
        )
        if (!fullPriceText.isNullOrBlank()) {
            val fullPriceTextFormatted =
                if (isYearly(productDetails)) {
                    getString(R.string.mm_marketing_promo_price_yearly, fullPriceText)
                } else if (isMonthly(productDetails)) {
                    getString(R.string.mm_marketing_promo_price_monthly, fullPriceText)
                } else if (isWeekly(productDetails)) {
                    getString(R.string.mm_marketing_promo_price_weekly, fullPriceText)
                } else {
                    fullPriceText
                }
            setupPromoPriceWithOffer(fullPriceTextFormatted, priceText)
        } else {
            val finalPriceText =
                if (!promoSubtitleText.isNullOrBlank()) {
                    "$priceText $promoSubtitleText"
                } else {
                    priceText
                }
            binding.promoPriceText.text = finalPriceText
        }
    }

    private fun setupSubtitle() {
        val subtitle = promo.subtitle
        if (subtitle == null) {
            binding.subtitleText.visibility = View.GONE
            return
        }
        binding.subtitleText.setTextColor(subtitle.color?.toColor() ?: Color.BLACK)
        binding.subtitleText.text = subtitle.text
    }

    private fun setupTermsAndPrivacy() {
        val legalInfoLinks = promo.legalInfoLinks
        val legalInfoLinksColor = legalInfoLinks?.color?.toColor() ?: Color.BLACK
        // The divider takes the link colour even when it ends up hidden.
        binding.termsAndPrivacyDivider.setTextColor(legalInfoLinksColor)
        val termsOfService = promo.termsOfService
        // The divider sits between the two links, so it is hidden when either one is missing.
        if (termsOfService == null) {
            binding.termsOfServiceText.visibility = View.GONE
            binding.termsAndPrivacyDivider.visibility = View.GONE
        } else {
            binding.termsOfServiceText.setTextColor(legalInfoLinksColor)
            binding.termsOfServiceText.paintFlags =
                binding.termsOfServiceText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binding.termsOfServiceText.text = termsOfService.text
            binding.termsOfServiceText.setOnClickListener(DispatchClickListener(termsOfService, 6))
        }
        val privacyPolicy = promo.privacyPolicy
        if (privacyPolicy == null) {
            binding.privacyPolicyText.visibility = View.GONE
            binding.termsAndPrivacyDivider.visibility = View.GONE
        } else {
            binding.privacyPolicyText.setTextColor(legalInfoLinksColor)
            binding.privacyPolicyText.paintFlags =
                binding.privacyPolicyText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binding.privacyPolicyText.text = privacyPolicy.text
            binding.privacyPolicyText.setOnClickListener(BannerClickDispatcher(privacyPolicy, 5))
        }
    }

    private fun setupTitle() {
        binding.titleText.setTextColor(promo.title.color?.toColor() ?: Color.BLACK)
        binding.titleText.text = promo.title.text
    }

    // region Billing Setup & Event Handling

    override fun onPurchasesUpdated(purchases: List<Purchase>, isFreshPurchase: Boolean) {}

    /**
     * The same id is queried as both a subscription and an in-app product, because the payload
     * does not say which it is. Whichever query returns a match updates the UI. If both match, the
     * result handled last is the one kept.
     */
    override fun onBillingClientSetupFinished() {
        promoProductId?.let { productId ->
            billingManager?.queryProductDetails(
                BillingClient.ProductType.SUBS,
                listOf(productId)
            ) { billingResult, productDetails ->
                handleQueryResponse(billingResult, productDetails)
            }
            billingManager?.queryProductDetails(
                BillingClient.ProductType.INAPP,
                listOf(productId)
            ) { billingResult, productDetails ->
                handleQueryResponse(billingResult, productDetails)
            }
        }
    }

    fun onConsumeFinished(token: String?, result: Int) {}

    override fun onErrorDuringPurchase(errorCode: Int) {}

    override fun onNetworkErrorDuringPurchase() {}

    private fun handleQueryResponse(billingResult: BillingResult, productDetails: List<ProductDetails>) {
        // Failed queries are dropped silently, and the price stays unset.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            return
        }
        // The productId must match the trimmed promo id exactly. Details for any other product are
        // ignored. The views are updated on the main thread, and only while they exist.
        mainThread.post {
            // The view may have been destroyed before this runnable runs. The check stops it from
            // reaching a null binding.
            if (_binding == null) return@post
            val productId = promoProductId
            productDetails.firstOrNull { it.productId == productId }?.let { foundDetails ->
                promoProductDetails = foundDetails
                setupPromoPrice()
                setupPromoButton()
            }
        }
    }

    /**
     * Returns without doing anything when no promo product is configured.
     */
    private fun launchPurchaseFlow() {
        val productId = promoProductId ?: return
        // The pending-confirmation record is added before the purchase event is emitted, so it is
        // already present when any handler of that event runs. The dialog stays open.
        MM_MarketingPromo.analyticsPendingConfirmationPromoPurchase.add(
            MM_MarketingPromo.PendingConfirmationPromoPurchase(productId, promo.id, promo.campaignName)
        )
        MM_MarketingPromo.emitEvent {
            onPurchase(productId)
        }
    }

    // endregion

    // region Helper Methods

    private fun close() {
        dismissAllowingStateLoss()
    }

    /**
     * Returns true only when an action actually ran. An OPEN_URL action opens the browser and
     * dismisses the dialog. PURCHASE_PRODUCT starts the purchase flow. A blank action, an OPEN_URL
     * without a URL, or an unknown action returns false, and the caller falls back to its default.
     */
    private fun maybeHandleButtonAction(button: Button): Boolean {
        val action = button.action
        val actionUrl = button.actionUrl
        if (action.isNullOrBlank()) return false
        if (action == Button.Companion.Action.OPEN_URL.value) {
            if (actionUrl.isNullOrBlank()) return false
            openInBrowser(requireContext(), actionUrl)
            close()
            return true
        }
        if (action == Button.Companion.Action.PURCHASE_PRODUCT.value) {
            launchPurchaseFlow()
            return true
        }
        return false
    }

    // endregion

    companion object {
        private const val TAG = "MarketingPromoDialogFragment"
        private const val ARG_PROMO_JSON = "ARG_PROMO_JSON"
        private const val ARG_HIDE_RESTORE_BUTTON = "ARG_HIDE_RESTORE_BUTTON"

        @JvmOverloads
        fun show(
            activity: FragmentActivity,
            promoJson: String,
            hideRestoreButton: Boolean = false
        ): DialogFragment? {
            // Returns null without showing anything when the activity is going away or a promo
            // with this tag is already present. At most one promo is shown per activity this way.
            if (activity.isFinishing || activity.isDestroyed) return null
            if (activity.supportFragmentManager.findFragmentByTag(TAG) != null) return null
            val promoDialogFragment = MarketingPromoDialogFragment().apply {
                arguments = bundleOf(
                    ARG_PROMO_JSON to promoJson,
                    ARG_HIDE_RESTORE_BUTTON to hideRestoreButton
                )
            }
            // commitNow adds the fragment synchronously, so a second show call right after this
            // one finds it by TAG. The state-loss variant lets the commit go through even after
            // the activity's state has been saved.
            activity.supportFragmentManager
                .beginTransaction()
                .add(promoDialogFragment, TAG)
                .commitNowAllowingStateLoss()
            return promoDialogFragment
        }
    }
}
