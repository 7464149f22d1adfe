/*
 * Dispatches a click to a handler picked by mode and casts target to the class that branch uses.
 * Modes 0 and 2 to 5 have their own branches, and every other value takes the else branch.
 */
package com.applovin.impl.adview.activity.b

import android.view.View
import com.hyprmx.android.sdk.footer.FooterFragment
import io.torverel.marketing.promo.model.Text
import io.torverel.marketing.promo.util.openInBrowser
import net.pubnative.lite.sdk.models.Ad
import net.pubnative.lite.sdk.views.PNAPIContentInfoView
import app.map.MapFragment
import com.lansano.otpublishers.headless.UI.fragment.h_2

class BannerClickDispatcher(
    val target: Any,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {

        when (mode) {
            0 -> a_2.f(target as a_2, view)

            2 -> FooterFragment.f(target as FooterFragment, view)

            3 -> {
                // This bare cast smart-casts target for the two calls below. showLayers runs
                // before disableBriefly, and the !! requires a non-null view.
                target as MapFragment
                target.showLayers()
                target.disableBriefly(view!!)
            }

            4 -> (target as h_2).g(true, "Banner - Close")

            // When url is null nothing happens. Otherwise it opens through the clicked view's
            // context, which also needs a non-null view.
            5 -> (target as Text).url?.let { openInBrowser(view!!.context, it) }

            else -> Ad.a(target as PNAPIContentInfoView, view)
        }
    }
}
