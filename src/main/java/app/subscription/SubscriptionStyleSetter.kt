/*
 * Styles one subscription item binding by setting the main content container's background from a
 * fixed resource id and coloring the title, original, current and crossed-out price texts black.
 */
package app.subscription

import android.graphics.Color
import app.billing.databinding.SubscriptionItemBinding

class SubscriptionStyleSetter: Function1<SubscriptionItemBinding, Unit> {

    override fun invoke(subscriptionItemBinding: SubscriptionItemBinding) {
        subscriptionItemBinding.mainContentContainer.setBackgroundResource(2131231562)
        val textColor = Color.BLACK
        subscriptionItemBinding.textTitle.setTextColor(textColor)
        subscriptionItemBinding.textOriginalPrice.setTextColor(textColor)
        subscriptionItemBinding.textPrice.setTextColor(textColor)
        subscriptionItemBinding.textCrossedOutPrice.setTextColor(textColor)
    }
}
