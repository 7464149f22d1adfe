package app.billing.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import com.lansano.otpublishers.headless.UI.DataModels.i_2
import com.lansano.otpublishers.headless.UI.adapter.q0_2

/**
 * kind 0 expects a SubscriptionPaywallView target with a String payload. Any other kind expects
 * q0_2.a_2 with an i_2 payload. A mismatch throws ClassCastException.
 */
class ClickDispatcher(
    val kind: Int,
    val target: Any,
    val payload: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as SubscriptionPaywallView).run {
                val privacy = payload as String
                // Opens the privacy policy URL in a new task.
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(privacy)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            // Hands the tapped item's value to the adapter row's callback.
            else -> (target as q0_2.a_2).run {
                val item = payload as i_2
                f.invoke(item.a)
            }
        }
    }
}
