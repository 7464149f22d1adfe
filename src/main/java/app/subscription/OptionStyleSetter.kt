/*
 * Applies the paywall's colors, text sizes and link underlines to an inflated
 * SubscriptionPaywallBinding. It is a function so it can be passed to the paywall view's setStyle,
 * as SubscriptionsSection does. The three text colors come from the constructor. Badge colors,
 * sizes and underlines are fixed here, and both option views go through configureOptionView for
 * their background and check tint.
 */
package app.subscription

import android.graphics.Color
import android.graphics.Paint
import android.util.TypedValue
import com.ixteren.R
import app.billing.databinding.SubscriptionPaywallBinding

class OptionStyleSetter(
    private val defaultTextColor: Int,
    private val selectedTextColor: Int,
    private val priceTextColor: Int
) : Function1<SubscriptionPaywallBinding, Unit> {

    override fun invoke(binding: SubscriptionPaywallBinding) {
        with(binding) {
            // Configure basic option views
            configureOptionView(firstOptionView)
            // Both options get the same treatment, so a change in configureOptionView affects them
            // alike.
            configureOptionView(secondOptionView)

            // Badge styling
            badgeText.run {
                setBackgroundResource(R.drawable.bg_badge_yellow)
                setTextColor(Color.BLACK)
            }

            // Text styling
            titleText.setTextColor(defaultTextColor)
            firstDetailText.setTextColor(selectedTextColor)
            // Both detail texts use selectedTextColor and a fixed 14 sp size, which stays the same
            // for any theme.
            firstDetailText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            secondDetailText.setTextColor(selectedTextColor)
            secondDetailText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            priceText.setTextColor(priceTextColor)
            termsLink.run {
                setTextColor(selectedTextColor)
                // OR-ing in the underline flag keeps every paint flag already set on the link and
                // only adds underlining.
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
            footerText.setTextColor(selectedTextColor)
            privacyLink.run {
                setTextColor(selectedTextColor)
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
        }
    }
}
