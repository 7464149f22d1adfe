package app.subscription

import android.graphics.Color
import app.billing.databinding.SubscriptionItemBinding

/**
 * A Function1 so it can be passed where a binding lambda is expected; every item gets the same
 * background and black text.
 */
class SubscriptionStyleSetter: Function1<SubscriptionItemBinding, Unit> {

    override fun invoke(subscriptionItemBinding: SubscriptionItemBinding) {
        subscriptionItemBinding.container.setBackgroundResource(2131231562)
        val textColor = Color.BLACK
        subscriptionItemBinding.titleText.setTextColor(textColor)
        subscriptionItemBinding.subtitleText.setTextColor(textColor)
        subscriptionItemBinding.priceText.setTextColor(textColor)
        subscriptionItemBinding.periodText.setTextColor(textColor)
    }
}
