/*
 * Routes each click by the integer type, casting owner and the data payload to the types that case
 * expects. Type 1 dismisses the given Snackbar and sets the notifier's flag a, type 3 passes a
 * string id and the checked state of the owner's L to two calls in turn, and the other types
 * forward owner and data to one call.
 */
package app.ui.click

import android.view.View

import com.google.android.material.snackbar.Snackbar
import com.hyprmx.android.sdk.footer.FooterFragment
import com.lansano.otpublishers.headless.Internal.syncnotif.i_2
import com.lansano.otpublishers.headless.UI.DataModels.k_2
import com.lansano.otpublishers.headless.UI.UIProperty.u_2
import com.lansano.otpublishers.headless.UI.fragment.h_2
import com.lansano.otpublishers.headless.UI.fragment.t_2
import com.lansano.otpublishers.headless.UI.fragment.x0

class SwitchClickListener(val type: Int, val owner: Any, val data: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> FooterFragment.d(owner as FooterFragment, data as String, v)
            1 -> {
                val notifier = owner as i_2
                (data as Snackbar).dismiss()
                // The check only skips a redundant write; the flag ends true either way.
                if (!notifier.a) {
                    notifier.a = true
                }
            }
            2 -> {
                val fragment = owner as h_2
                val bannerProperty = data as u_2
                // requireContext throws IllegalStateException if the fragment is not attached.
                com.lansano.otpublishers.headless.Internal.b.m(fragment.requireContext(), bannerProperty.l.b)
            }
            3 -> {
                val fragment = owner as t_2
                val id = data as String
                // isChecked is read again for the second call, so if g changes L, k receives the
                // updated state.
                fragment.g(id, fragment.L.isChecked, fragment.L)
                fragment.k(fragment.L.isChecked, id)
            }
            else -> (owner as x0).n(data as k_2)
        }
    }
}
