/*
 * Routes a click to one of five handlers chosen by mode and casts target to the type that handler
 * needs. Modes 0 to 3 have fixed branches, and every other value goes to the end-card view
 * handler.
 */
package com.applovin.impl.a.a

import android.view.View
import com.ogury.ed.internal.bl
import com.lansano.otpublishers.headless.UI.fragment.m0_2
import net.pubnative.lite.sdk.views.endcard.HyBidEndCardView
import app.map.MapFragment

// Binds different handlers depending on mode value

class ClickDispatcher(
    val target: Any,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {

        when (mode) {

            0 -> a_2.e(target as a_2, view)

            1 -> (target as MapFragment).showSavedLocations()

            2 -> bl.c(target as bl, view)

            3 -> (target as m0_2).dismiss()

            else -> HyBidEndCardView.d(target as HyBidEndCardView, view)
        }
    }
}
