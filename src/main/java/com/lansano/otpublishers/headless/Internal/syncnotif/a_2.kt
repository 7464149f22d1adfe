/*
 * Sends clicks from several views through one listener: actionType picks the branch, and target
 * and data are cast to the types that branch needs. Branch 0 dismisses a snackbar and sets a flag
 * on a d_2, branches 1 and 2 pass a toggle's checked state to consent fragments, and every other
 * value goes to the marketing modal's secondary-button handler. If target or data do not match the
 * types their branch expects, the cast throws ClassCastException when the click happens.
 */
package com.lansano.otpublishers.headless.Internal.syncnotif

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.lansano.otpublishers.headless.Internal.Helper.x_2
import com.lansano.otpublishers.headless.UI.fragment.t_2
import com.lansano.otpublishers.headless.UI.fragment.x0
import io.torverel.marketing.promo.model.ModalButton
import io.torverel.marketing.promo.ui.MarketingModalDialogFragment
import org.json.JSONException

/**
 * Click listener shared by several views; [actionType] selects which handler runs
 * on [target] with [data].
 */
class a_2(
    @JvmField val actionType: Int,
    @JvmField val target: Any,
    @JvmField val data: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionType) {
            0 -> {
                val syncNotice = target as d_2
                val mSnackbar = data as Snackbar

                mSnackbar.dismiss()
                // After this click the flag is true, whether it was already set or not.
                if (!syncNotice.a) syncNotice.a = true
            }
            1 -> {
                val fragment = target as t_2
                val groupId = data as String
                try {
                    val isChecked = fragment.M.isChecked
                    fragment.g(groupId, isChecked, fragment.M)

                    val sdkCategoryToggle = fragment.M
                    val sdkCookies = fragment.e0.optJSONArray("FirstPartyCookies")
                    // optJSONArray returns null when the key is absent, so k runs only when the
                    // array passes the a_2.c check and has at least one entry.
                    if (!com.lansano.otpublishers.headless.Internal.a_2.c(sdkCookies) && sdkCookies.length() > 0) fragment.k(
                        sdkCategoryToggle.isChecked,
                        groupId
                    )
                    fragment.f(fragment.M, false)
                } catch (e: JSONException) {
                    // A JSONException from any step above goes to the logging helper rather than
                    // being rethrown, so the steps that already ran keep their effect.
                    androidx.collection.c.i(
                        e,
                        StringBuilder("Error in setting subgroup consent parent for parentGroupConsentToggleNonIab "),
                        6,
                        "OneTrust"
                    )
                }
            }
            2 -> {
                val fragment = target as x0
                val binding = data as com.lansano.otpublishers.headless.databinding.h_2

                // The state is read from the binding's toggle before the fragment is touched, so
                // the vendor update uses the value shown at click time.
                val toggleChecked = binding.c.isChecked
                with (fragment) {
                    k().apply {
                        // If d is null the vendor update is skipped, but l() still runs.
                        d?.updateAllVendorsConsentLocal(
                            x_2.b(g) as String?, toggleChecked
                        )
                        l()
                    }
                }
            }
            else -> {
                val dialogFragment = target as MarketingModalDialogFragment
                val button = data as ModalButton
                // actionType values other than 0, 1 and 2 all arrive here.
                MarketingModalDialogFragment.onSecondaryButtonClick(dialogFragment, button, v)
            }
        }
    }
}
