/*
 * Routes a click by kind: 0 passes target, payload cast to String, and the clicked view to
 * HyprMXVastViewController.a. Any other kind makes the paywall view select payload as its
 * ProductDetails.
 */
package ui.listeners

import android.view.View
import app.billing.ui.SubscriptionPaywallView
import com.android.billingclient.api.ProductDetails
import com.hyprmx.android.sdk.activity.HyprMXVastViewController

class ProductClickListener(val kind: Int, val target: Any?, val payload: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> HyprMXVastViewController.a(target as HyprMXVastViewController, payload as String, view)
            else -> (target as SubscriptionPaywallView).selectProduct(payload as ProductDetails)
        }
    }
}
