/*
 * Dispatches a click by kind: kind 0 passes target, payload cast to VideoView, and the clicked
 * view to HyprMXVastViewController.a. Any other kind opens payload as a URI with ACTION_VIEW,
 * started as a new task from the paywall view's context.
 */
package ui.listeners

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.VideoView
import app.billing.ui.SubscriptionPaywallView
import com.hyprmx.android.sdk.activity.HyprMXVastViewController

class LinkClickListener(val kind: Int, val target: Any?, val payload: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> HyprMXVastViewController.a(target as HyprMXVastViewController, payload as VideoView, view)
            else -> (target as SubscriptionPaywallView).context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(payload as String))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
