/*
 * Shows a marketing modal described by JSON as a dialog that the user cannot cancel by the usual
 * means. `show` passes the JSON as a fragment argument, and `onCreate` parses it into `modal`.
 * Once the view exists, each setup step reads `modal` and styles the inflated binding. The close
 * button and both action buttons go through `maybeHandleButtonAction`: for an `OPEN_URL` action
 * with a URL it opens the browser and closes the dialog, and otherwise the caller closes it.
 * Analytics record the first display and each click, and dismissal can emit an event from the
 * model.
 */
package io.torverel.marketing.promo.ui

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.support2.dpToPx
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import io.torverel.marketing.promo.MM_MarketingPromo
import io.torverel.marketing.promo.R
import io.torverel.marketing.promo.analytics.AnalyticsWrapper
import io.torverel.marketing.promo.databinding.MmMarketingPromoModalDialogFragmentBinding
import io.torverel.marketing.promo.model.Image
import io.torverel.marketing.promo.model.Modal
import io.torverel.marketing.promo.model.ModalButton
import io.torverel.marketing.promo.util.openInBrowser
import io.torverel.marketing.promo.util.setupMinHeightForImage
import io.torverel.marketing.promo.util.toColor
import kotlin.math.min

class MarketingModalDialogFragment : DialogFragment() {

    /**
     * Set in `onCreateView` and cleared in `onDestroyView`; the `binding` getter throws if it is
     * read outside that window.
     */
    private var _binding: MmMarketingPromoModalDialogFragmentBinding? = null
    private val binding: MmMarketingPromoModalDialogFragmentBinding get() = _binding!!

    /**
     * Resolved on first use, so the shared wrapper is read from `MM_MarketingPromo` only when a
     * display or click is first tracked.
     */
    private val analyticsWrapper: AnalyticsWrapper by lazy {
        MM_MarketingPromo.analyticsWrapper
    }

    /**
     * Read from the arguments on every access, so the JSON is still there when the fragment is
     * recreated. It is null when there are no arguments or the key is absent.
     */
    private val modalJson: String?
        get() = arguments?.getString(ARG_MODAL_JSON, null)

    /**
     * Assigned only when parsing succeeds in `onCreate`. `onViewCreated` and `onDismiss` check
     * `isInitialized`; the click handlers assume it is set, because they are only wired after that
     * check.
     */
    private lateinit var modal: Modal

    /**
     * Runs once per created view and needs both `binding` and `modal`. `setupTitle` sets only
     * colour and text, so the 20sp size that `setupHeaderTitle` may apply is kept.
     */
    private fun afterViews() {
        setupRoundedCorners()
        setupBackground()
        setupCloseButton()
        setupHeaderImage()
        setupHeaderTitle()
        setupTitle()
        setupSubtitle()
        setupButtons()
    }

    /**
     * Dismisses even after the instance state has been saved instead of failing.
     */
    private fun close() {
        dismissAllowingStateLoss()
    }

    /**
     * Returns true only when it dealt with the click itself, which means an `OPEN_URL` action with
     * a non-blank URL. A null button, a blank action, any other action, or `OPEN_URL` with a blank
     * URL all return false, and every caller then closes the dialog.
     */
    private fun maybeHandleButtonAction(button: ModalButton?): Boolean {
        if (button == null) {
            return false
        }

        val action = button.action
        val url = button.actionUrl?.url

        if (action.isNullOrBlank()) {
            // No action specified, let's close the modal.
            return false
        }

        if (action == ModalButton.Companion.Action.OPEN_URL.value) {
            if (!url.isNullOrBlank()) {
                // The dialog is closed after launching the browser so it is not left open behind
                // it.
                openInBrowser(requireContext(), url)
                close()
                return true
            }
        }

        return false
    }

    /**
     * With no gradient, the layout's own background stays. If one colour is missing, the other is
     * used as a solid fill. Equal colours give a solid fill, and different colours give a
     * top-to-bottom gradient.
     */
    private fun setupBackground() {
        val backgroundGradient = modal.backgroundGradient ?: return

        val topColor = backgroundGradient.topColor
        val bottomColor = backgroundGradient.bottomColor

        if (topColor.isNullOrBlank() || bottomColor.isNullOrBlank()) {
            if (!topColor.isNullOrBlank()) {
                binding.root.setBackgroundColor(topColor.toColor())
            } else if (!bottomColor.isNullOrBlank()) {
                binding.root.setBackgroundColor(bottomColor.toColor())
            }
            return
        }

        if (topColor == bottomColor) {
            binding.root.setBackgroundColor(topColor.toColor())
        } else {
            binding.root.background = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(topColor.toColor(), bottomColor.toColor()),
            )
        }
    }

    /**
     * A plain colour is set only when both ends match and the radius is 0. Otherwise a
     * `GradientDrawable` is used, even for one colour, so the corners can be rounded. For example,
     * both ends "#FF0000" with radius 8 give a drawable of two equal reds with 8dp corners.
     */
    private fun setupButton(
        buttonContainer: View,
        buttonTextView: TextView,
        gradientTopColor: String?,
        gradientBottomColor: String?,
        cornerRadiusDp: Int,
        textColor: String?,
        text: String?,
        onClick: View.OnClickListener,
    ) {
        // Two null colours also count as a single colour and give a transparent background.
        val isSingleColor = gradientTopColor == gradientBottomColor
        if (isSingleColor && cornerRadiusDp == 0) {
            buttonContainer.setBackgroundColor(gradientTopColor?.toColor() ?: Color.TRANSPARENT)
        } else {
            buttonContainer.background = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                    gradientTopColor?.toColor() ?: Color.TRANSPARENT,
                    gradientBottomColor?.toColor() ?: Color.TRANSPARENT,
                ),
            ).also {
                // `cornerRadius` is in pixels, so the dp value is converted first.
                it.cornerRadius = requireContext().dpToPx(cornerRadiusDp.toFloat()).toFloat()
            }
        }

        buttonTextView.setTextColor(textColor?.toColor() ?: Color.BLACK)
        buttonTextView.text = text
        buttonContainer.setOnClickListener(onClick)
    }

    /**
     * Single-button mode applies when `button2` is null or its text is blank. It pads the
     * container at the sides and bottom and hides the right button. Two-button mode clears the
     * padding and shows both.
     */
    private fun setupButtons() {
        val button = modal.button
        val button2 = modal.button2

        // A null `button2` yields a null text here, which also selects single-button mode.
        val singleButton = button2?.text.isNullOrBlank()
        if (singleButton) {
            binding.buttonsContainer.setPaddingRelative(
                resources.getDimensionPixelSize(R.dimen.mm_marketing_promo_modal_content_padding_horizontal),
                0,
                resources.getDimensionPixelSize(R.dimen.mm_marketing_promo_modal_content_padding_horizontal),
                resources.getDimensionPixelSize(R.dimen.mm_marketing_promo_modal_single_button_mode_padding_bottom),
            )

            binding.rightButton.visibility = View.GONE
            binding.leftButton.visibility = View.VISIBLE

            // Each gradient end falls back to `backgroundColor` on its own. For example, a
            // gradient with only `topColor` set gets its bottom from `backgroundColor`.
            val topColor = button.backgroundGradient?.topColor ?: button.backgroundColor
            val bottomColor = button.backgroundGradient?.bottomColor ?: button.backgroundColor
            // This click handler does inline what `onPrimaryButtonClick` does: it tracks the
            // click, then lets the action run or closes the dialog.
            setupButton(
                buttonContainer = binding.leftButton,
                buttonTextView = binding.leftButtonText,
                gradientTopColor = topColor,
                gradientBottomColor = bottomColor,
                cornerRadiusDp = button.cornerRadius ?: 0,
                textColor = button.textColor,
                text = button.text,
                onClick = {
                    analyticsWrapper.trackModalButtonClicked(
                        modalId = modal.id,
                        campaignName = modal.campaignName,
                        buttonUrl = button.actionUrl?.url,
                    )
                    if (!maybeHandleButtonAction(button)) {
                        close()
                    }
                },
            )
        } else {
            // Padding is set explicitly to zero here rather than left at the layout values.
            binding.buttonsContainer.setPaddingRelative(
                0,
                0,
                0,
                0,
            )

            binding.leftButton.visibility = View.VISIBLE

            val button1TopColor = button.backgroundGradient?.topColor ?: button.backgroundColor
            val button1BottomColor =
                button.backgroundGradient?.bottomColor ?: button.backgroundColor
            setupButton(
                buttonContainer = binding.leftButton,
                buttonTextView = binding.leftButtonText,
                gradientTopColor = button1TopColor,
                gradientBottomColor = button1BottomColor,
                cornerRadiusDp = button.cornerRadius ?: 0,
                textColor = button.textColor,
                text = button.text,
                onClick = {
                    onPrimaryButtonClick(this, button, it)
                },
            )

            // `button2` is non-null in this branch because its text is non-blank. The safe calls
            // only satisfy its nullable type.
            binding.rightButton.visibility = View.VISIBLE

            val button2TopColor = button2?.backgroundGradient?.topColor ?: button2?.backgroundColor
            val button2BottomColor =
                button2?.backgroundGradient?.bottomColor ?: button2?.backgroundColor
            setupButton(
                buttonContainer = binding.rightButton,
                buttonTextView = binding.rightButtonText,
                gradientTopColor = button2TopColor,
                gradientBottomColor = button2BottomColor,
                cornerRadiusDp = button2?.cornerRadius ?: 0,
                textColor = button2?.textColor,
                text = button2?.text,
                onClick = {
                    onSecondaryButtonClick(this, button2, it)
                },
            )
        }
    }

    /**
     * With no close model the close button is hidden, so `onCloseButtonClick` only runs when
     * `modal.close` exists. The tint is applied only when a text colour is given.
     */
    private fun setupCloseButton() {
        val close = modal.close
        if (close == null) {
            binding.closeButton.visibility = View.GONE
            return
        }

        val closeButtonTextColor = close.textColor
        if (closeButtonTextColor != null) {
            binding.closeButton.imageTintList =
                ColorStateList.valueOf(closeButtonTextColor.toColor())
        }

        binding.closeButton.setOnClickListener {
            onCloseButtonClick(this, it)
        }
    }

    /**
     * `PADDING` insets the image at the top and sides, and `FULL_BLEED` removes all padding. Any
     * other type keeps the layout's padding. With no image, nothing is loaded.
     */
    private fun setupHeaderImage() {
        val image: Image = modal.image ?: return

        if (image.type == Image.Companion.Type.PADDING.value) {
            binding.headerImage.setPaddingRelative(
                resources.getDimensionPixelSize(R.dimen.mm_marketing_promo_modal_content_padding_horizontal),
                resources.getDimensionPixelSize(R.dimen.mm_marketing_promo_modal_image_padding_top),
                resources.getDimensionPixelSize(R.dimen.mm_marketing_promo_modal_content_padding_horizontal),
                0,
            )
        } else if (image.type == Image.Companion.Type.FULL_BLEED.value) {
            binding.headerImage.setPaddingRelative(
                0,
                0,
                0,
                0,
            )
        }

        binding.headerImage.setupMinHeightForImage(image.image)
        // `Glide.with(this)` ties the request to this fragment's lifecycle, and the image fades in
        // over 300 ms.
        Glide.with(this)
            .asDrawable()
            .load(image.image.url)
            .fitCenter()
            .transition(DrawableTransitionOptions().crossFade(300))
            .into(binding.headerImage)
    }

    /**
     * With no header the header title view is hidden and the title keeps its layout size.
     */
    private fun setupHeaderTitle() {
        val header = modal.header
        if (header == null) {
            binding.headerTitleText.visibility = View.GONE
            return
        }

        binding.headerTitleText.visibility = View.VISIBLE
        binding.headerTitleText.setTextColor(header.color?.toColor() ?: Color.BLACK)
        binding.headerTitleText.text = header.text

        // With a header title shown, the title text is set to 20sp.
        binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
    }

    /**
     * The outline is rebuilt from the view's current width and height whenever it is requested, so
     * it follows resizes. `clipToOutline` also clips the child views, such as a full-bleed header
     * image, to the rounded corners.
     */
    private fun setupRoundedCorners() {
        binding.root.apply {
            clipToOutline = true
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(
                        0,
                        0,
                        width,
                        height,
                        resources.getDimension(R.dimen.mm_marketing_promo_modal_corner_radius),
                    )
                }
            }
        }
    }

    /**
     * The subtitle is optional and hidden when absent; its text colour defaults to black.
     */
    private fun setupSubtitle() {
        val subtitle = modal.subtitle
        if (subtitle == null) {
            binding.subtitleText.visibility = View.GONE
            return
        }

        binding.subtitleText.setTextColor(subtitle.color?.toColor() ?: Color.BLACK)
        binding.subtitleText.text = subtitle.text
    }

    /**
     * The title is always shown; its colour defaults to black when none is given.
     */
    private fun setupTitle() {
        binding.titleText.setTextColor(modal.title.color?.toColor() ?: Color.BLACK)
        binding.titleText.text = modal.title.text
    }

    override fun getTheme(): Int {
        return R.style.mm_marketing_promo_modal_dialog_fragment
    }

    /**
     * Because `isCancelable` is false, Back and touches outside the dialog do not dismiss it; only
     * the close and action buttons do. If parsing fails, `modal` stays uninitialized and a
     * dismissal is requested.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false

        val modalJson = modalJson
        if (modalJson.isNullOrBlank()) {
            // Dismiss the fragment if no valid modal data is provided.
            dismissAllowingStateLoss()
            return
        }
        // A null result from `fromJson` is treated the same as blank JSON.
        Modal.fromJson(modalJson)?.let {
            modal = it
        } ?: run {
            // Dismiss the fragment if no valid modal data is provided.
            dismissAllowingStateLoss()
            return
        }
    }

    /**
     * The view is inflated without attaching to `container`; the dialog hosts the returned root.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = MmMarketingPromoModalDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding views after its view is destroyed.
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The event fires only on a real dismissal. It is skipped during a configuration change,
        // when the dialog will be shown again, when there is no activity, since null is not `==
        // false`, and when the modal never parsed.
        if (activity?.isChangingConfigurations == false && ::modal.isInitialized) {
            val onCloseIvoryEvent = modal.onCloseIvoryEvent
            if (onCloseIvoryEvent != null) {
                MM_MarketingPromo.emitEvent {
                    emitIvoryEvent(onCloseIvoryEvent)
                }
            }
        }
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()

        // The dialog width is the smaller of the screen width and 356dp, and its height wraps the
        // content. For example, a 1080px screen at density 3 gives min(1080, 1068) = 1068px. This
        // is done in `onStart` because the dialog window exists by then.
        val screenWidth = resources.displayMetrics.widthPixels
        val maxWidth = requireContext().dpToPx(356f)
        val width = min(screenWidth, maxWidth)
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a modal (blank or unparsable JSON) the dismissal asked for in onCreate is still
        // pending: there is nothing to show.
        if (!::modal.isInitialized) return
        afterViews()

        // `savedInstanceState` is null only on first creation, so a restore after rotation does
        // not count a second display.
        if (savedInstanceState == null) {
            analyticsWrapper.trackModalDisplayed(
                modalId = modal.id,
                campaignName = modal.campaignName,
            )
        }
    }

    companion object {
        /**
         * Serves both as the fragment tag and as the key for the duplicate check in `show`.
         */
        private const val TAG = "MarketingModalDialogFragment"
        private const val ARG_MODAL_JSON = "ARG_MODAL_JSON"

        /**
         * Shows the marketing modal dialog fragment.
         */
        fun show(activity: FragmentActivity, modalJson: String) {
            // No fragment transaction is attempted for an activity that is going away.
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
            // Only one modal is shown at a time per activity; a second call is ignored even if its
            // JSON differs.
            if (activity.supportFragmentManager.findFragmentByTag(TAG) != null) {
                return
            }

            val fragment = MarketingModalDialogFragment()
            fragment.arguments = bundleOf(ARG_MODAL_JSON to modalJson)

            // Committing now registers the fragment at once, so a quick second `show` finds it by
            // tag. Allowing state loss avoids a failure when the activity's state is already
            // saved.
            activity.supportFragmentManager
                .beginTransaction()
                .add(fragment, TAG)
                .commitNowAllowingStateLoss()
        }

        internal fun onCloseButtonClick(fragment: MarketingModalDialogFragment, view: View) {
            val modal = fragment.modal
            // If the close model carries an `OPEN_URL` action with a URL, the browser opens and
            // the dialog closes without `trackModalClosed` being recorded.
            if (fragment.maybeHandleButtonAction(modal.close)) {
                return
            }

            fragment.analyticsWrapper.trackModalClosed(
                modalId = modal.id,
                campaignName = modal.campaignName,
            )

            fragment.close()
        }

        private fun onPrimaryButtonClick(
            fragment: MarketingModalDialogFragment,
            button: ModalButton,
            view: View,
        ) {
            // The click is tracked before the action runs, so it is recorded whether the dialog
            // opens a URL or just closes.
            fragment.analyticsWrapper.trackModalButtonClicked(
                modalId = fragment.modal.id,
                campaignName = fragment.modal.campaignName,
                buttonUrl = button.actionUrl?.url,
            )

            if (fragment.maybeHandleButtonAction(button)) {
                return
            }

            fragment.close()
        }

        internal fun onSecondaryButtonClick(
            fragment: MarketingModalDialogFragment,
            button: ModalButton?,
            view: View,
        ) {
            // This is the same flow as the primary button, but it is tracked as the second
            // button's click and accepts a nullable button.
            fragment.analyticsWrapper.trackModalButton2Clicked(
                modalId = fragment.modal.id,
                campaignName = fragment.modal.campaignName,
                buttonUrl = button?.actionUrl?.url,
            )

            if (fragment.maybeHandleButtonAction(button)) {
                return
            }

            fragment.close()
        }
    }
}
