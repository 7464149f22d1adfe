/*
 * A selectable card for one subscription option. It inflates its own child layout once XML
 * inflation is done, and from then on all text, badge, tint and check state go through a binding
 * over those children. It implements Checkable by keeping its own flag and mirroring it onto the
 * radio button and onto the inner container's selected state, so a parent can treat the whole card
 * as one checkable item. Background setters are forwarded to that inner container rather than to
 * the frame. Every method that touches binding works only after onFinishInflate has run.
 */
package com.torverel.billing.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Checkable
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.ixteren.R
import app.billing.databinding.SubscriptionItemBinding

class SubscriptionOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs), Checkable {

    /**
     * Set only by inflateViews; any read before that throws.
     */
    private lateinit var inflatedBinding: SubscriptionItemBinding

    /**
     * lazy reads inflatedBinding on first access; if that access comes before inflateViews, the
     * lateinit throws, nothing is cached, and the next access tries again.
     */
    val binding: SubscriptionItemBinding by lazy { inflatedBinding }

    private var checked: Boolean = false

    /**
     * Increases the title's bottom margin when an additional price is shown.
     */
    private fun adjustTitleMargin() {
        // The cast requires MarginLayoutParams. The margin is set to a fixed dimension, not added
        // to, so calling this from both price setters gives the same result.
        binding.textTitle.layoutParams.apply {
            this as MarginLayoutParams
            bottomMargin =
                context.resources.getDimensionPixelSize(R.dimen.mm_billing_option_title_with_crossed_price)
        }.let {
            // Reassigning layoutParams is what makes the view lay out again with the new margin.
            binding.textTitle.layoutParams = it
        }
    }

    fun hideBadge() {
        binding.textBadge.isGone = true
    }

    private fun inflateViews() {
        // With this as the root, the layout's views are attached directly under the frame.
        LayoutInflater
            .from(context)
            .inflate(
                io.torverel.marketing.promo.R.layout.mm_billing_subscription_option_view,
                this,
            )

        // Binds the child views; the id of the first missing one is reported
        var id = io.torverel.marketing.promo.R.id.main_content_container
        val mainContentContainer = ViewBindings.findChildViewById<ConstraintLayout>(this, id)
        if (mainContentContainer != null) {
            id = io.torverel.marketing.promo.R.id.radio_button
            val radioButton = ViewBindings.findChildViewById<AppCompatRadioButton>(this, id)
            if (radioButton != null) {
                id = io.torverel.marketing.promo.R.id.text_badge
                val textBadge = ViewBindings.findChildViewById<AppCompatTextView>(this, id)
                if (textBadge != null) {
                    id = io.torverel.marketing.promo.R.id.text_crossed_out_price
                    val textCrossedOutPrice = ViewBindings.findChildViewById<AppCompatTextView>(this, id)
                    if (textCrossedOutPrice != null) {
                        id = io.torverel.marketing.promo.R.id.text_original_price
                        val textOriginalPrice = ViewBindings.findChildViewById<AppCompatTextView>(this, id)
                        if (textOriginalPrice != null) {
                            id = io.torverel.marketing.promo.R.id.text_price
                            val textPrice = ViewBindings.findChildViewById<AppCompatTextView>(this, id)
                            if (textPrice != null) {
                                id = io.torverel.marketing.promo.R.id.text_title
                                val textTitle = ViewBindings.findChildViewById<AppCompatTextView>(this, id)
                                if (textTitle != null) {
                                    inflatedBinding = SubscriptionItemBinding(
                                        this,
                                        mainContentContainer,
                                        radioButton,
                                        textBadge,
                                        textCrossedOutPrice,
                                        textOriginalPrice,
                                        textPrice,
                                        textTitle,
                                    ).apply {
                                        // Sets the container's default card background; this calls
                                        // ConstraintLayout's own method, not this class's
                                        // override.
                                        mainContentContainer
                                            .setBackgroundResource(io.torverel.marketing.promo.R.drawable.mm_billing_subscription_option_background)
                                    }
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    @SuppressLint("RestrictedApi")
    fun setCheckTint(@ColorInt checkedColor: Int, @ColorInt uncheckedColor: Int) {
        // State specs are matched in order: an unchecked radio matches the first (not
        // state_checked) and gets uncheckedColor, while a checked one skips it and gets
        // checkedColor.
        ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked)
            ),
            intArrayOf(
                uncheckedColor,
                checkedColor,
            )
        ).let {
            // supportButtonTintList is a restricted AppCompat API, which is why the lint check is
            // suppressed above.
            binding.radioButton
                .supportButtonTintList = it
        }
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        inflateViews()
    }

    /**
     * Backgrounds go to the inner container, the same view whose selected state follows
     * setChecked, so a state-aware drawable reacts to checking.
     */
    override fun setBackground(background: Drawable?) {
        binding.mainContentContainer
            .background =
            background
    }

    override fun setBackgroundColor(color: Int) {
        binding.mainContentContainer
            .setBackgroundColor(color)
    }

    override fun setBackgroundDrawable(background: Drawable?) {
        binding.mainContentContainer
            .setBackgroundDrawable(background)
    }

    override fun setBackgroundResource(resid: Int) {
        binding.mainContentContainer
            .setBackgroundResource(resid)
    }

    fun setBadgeText(badgeText: String) {
        binding.textBadge
            .text =
            badgeText
        // The badge becomes visible whenever its text is set; hideBadge uses isGone, so a hidden
        // badge also takes up no space.
        binding.textBadge
            .isVisible = true
    }

    override fun setChecked(checked: Boolean) {
        // The radio button and the container's selected state are both updated from this flag, so
        // the three stay in step.
        this.checked = checked
        binding.radioButton
            .isChecked = this.checked
        binding.mainContentContainer
            .isSelected =
            this.checked
    }

    fun setCrossedOutPrice(crossedOutPrice: String) {
        binding.textCrossedOutPrice
            .text =
            crossedOutPrice
        // OR adds strike-through while keeping the existing paint flags, so calling this again
        // changes nothing more.
        binding.textCrossedOutPrice
            .paintFlags = binding.textCrossedOutPrice
            .paintFlags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
        binding.textCrossedOutPrice
            .isVisible = true

        adjustTitleMargin()
    }

    fun setOriginalPrice(originalPrice: String) {
        binding.textOriginalPrice
            .text =
            originalPrice
        binding.textOriginalPrice
            .isVisible = true

        adjustTitleMargin()
    }

    /**
     * Back to the look of a fresh card: not checked, no badge, no crossed-out or original price.
     */
    fun reset() {
        // Goes through setChecked, so the radio button and the container's selection are cleared
        // as well; title, price and badge text stay as they were.
        isChecked = false
        hideBadge()
        binding.textCrossedOutPrice.isGone = true
        binding.textOriginalPrice.isGone = true
    }

    fun setPrice(price: String) {
        binding.textPrice
            .text =
            price
    }

    /**
     * The lambda runs with the binding as its receiver, so the caller can style any child view
     * directly.
     */
    fun setStyle(applyStyle: SubscriptionItemBinding.() -> Unit) {
        binding.applyStyle()
    }

    fun setTitle(title: String) {
        binding.textTitle
            .text = title
    }

    override fun toggle() {
        // Goes through the isChecked property, so the flip reaches setChecked and updates both
        // views.
        isChecked = !isChecked
    }
}
