/*
 * Routes one click to a handler picked by kind, casting target to that handler's type, so a target
 * of the wrong type makes the cast throw ClassCastException. Kind 0 starts a purchase, 1 hands off
 * to the privacy center, 2 saves allow-all consent, and any other value runs the else branch.
 */
package app.billing.ui

import android.view.View
import com.torverel.ivorysdk.core.PrivacyCenterFragment
import com.lansano.otpublishers.headless.UI.Helper.g_2
import com.lansano.otpublishers.headless.UI.fragment.h_2
import com.lansano.otpublishers.headless.UI.fragment.x0

class ClickRouter(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as SubscriptionPaywallView).run {
                val listener = listener
                val selected = selectedProductId
                // The local copies let both values smart-cast, and a click with no listener or no
                // selected product does nothing.
                if (listener != null && selected != null) listener.onPurchaseClicked(selected)
            }
            1 -> PrivacyCenterFragment.onViewClick(target as PrivacyCenterFragment, view)

            // Saves consent as "allow all", reports the event and closes the banner flow.
            2 -> (target as h_2).run {
                val viewModel = h()
                viewModel.a.saveConsent("Banner - Allow All")
                g_2.s(com.lansano.otpublishers.headless.Internal.Event.b(3), d)
                f("Banner - Allow All")
            }

            else -> (target as x0).run {
                g_2.s(com.lansano.otpublishers.headless.Internal.Event.b(13), d)
                a(3)
            }
        }
    }
}
