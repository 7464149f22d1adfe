package app.billing.ui

import com.torverel.billing.view.SubscriptionOptionView
import app.billing.databinding.SubscriptionItemBinding
import kotlin.jvm.functions.Function0

/**
 * The binding is read on every call, not at construction.
 */
class SubscriptionViewGetter(val view: SubscriptionOptionView) : Function0<SubscriptionItemBinding> {
    // Returns the view's binding, which must already be set when this is called.
    override fun invoke(): SubscriptionItemBinding = view.binding!!
}
