/*
 * Lambda that returns the owning paywall view's binding, throwing if that binding is null when
 * invoked.
 */
package app.billing.ui

import app.billing.databinding.SubscriptionPaywallBinding

private class OwnerBindingGetter(
    private val owner: SubscriptionPaywallView,
) : () -> SubscriptionPaywallBinding {

    override fun invoke(): SubscriptionPaywallBinding {
        return owner.binding!!
    }
}
