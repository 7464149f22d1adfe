/*
 * Dispatches a click to one of six branches chosen by mode, and any mode outside 0 to 4 reaches
 * the else handler. Mode 2 pushes a search fragment onto the map fragment's back stack and routes
 * its selection back to the map. It then logs an analytics event and briefly disables the clicked
 * view. Modes 3 and 4 save a consent string and report events.
 */
package com.applovin.impl.mediation.debugger.ui.a

import android.view.View
import com.torverel.ivorysdk.core.PrivacyCenterFragment
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.UI.fragment.g1_2
import com.lansano.otpublishers.headless.UI.fragment.h_2
import com.lansano.otpublishers.headless.UI.Helper.g_2
import locations.search.SearchLocationFragment
import net.pubnative.lite.sdk.views.PNAPIContentInfoView
import app.map.LocationDataForwarder
import app.map.MapFragment
import com.ixteren.R

class SearchClickDispatcher(
    val target: Any,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {

        when (mode) {

            0 -> e.a(target as e, view)

            1 -> PrivacyCenterFragment.h(target as PrivacyCenterFragment, view)

            2 -> {
                // open SearchLocationFragment
                target as MapFragment
                // The four animations are enter, exit, pop-enter and pop-exit. addToBackStack lets
                // back navigation remove the search fragment. commitAllowingStateLoss commits even
                // after the host state is saved, and the change can be lost if that state is
                // restored.
                target.parentFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(
                        R.anim.slide_in_down_back,
                        R.anim.slide_out_up_back,
                        R.anim.slide_in_up_modal,
                        R.anim.slide_out_down_modal
                    )
                    .add(
                        2131362301,
                        SearchLocationFragment().apply {
                            // Selections made in the search fragment reach the map through a
                            // LocationDataForwarder wrapping target.
                            onLocationSelected =
                                LocationDataForwarder(target)
                        },
                        "SearchLocationFragment"
                    )
                    .addToBackStack("SearchLocationFragment")
                    .commitAllowingStateLoss()
                target.analytics.logger.logEvent(null, "click_search_icon")
                // The !! requires a non-null view.
                target.disableBriefly(view!!)
            }

            3 -> {
                target as h_2
                // The order is saveConsent, then the event with code 4 passed to g_2.s with
                // target.d, and finally target.f with the same label string.
                target.h()
                    .a
                    .saveConsent("Banner - Reject All")
                val eventLog =
                    com.lansano.otpublishers.headless.Internal.Event.b(4)
                g_2.s(
                    eventLog,
                    target.d
                )
                target.f("Banner - Reject All")
            }

            4 -> {
                // send the toggle state to the UI event listener
                target as g1_2
                // Unlike DebuggerClickDispatcher mode 6, this uses code 16 and switch E, and sends
                // only once, with no iab marker. For example, if E is checked, c is 1.
                val eventLog = com.lansano.otpublishers.headless.Internal.Event.b(16)
                eventLog.b = target.Q
                eventLog.c =
                    if (target.E.isChecked)
                        1
                    else
                        0
                val eventListener = target.d0
                if (eventListener != null) {
                    eventListener.a(eventLog)
                } else {
                    OTLogger.a(
                        6,
                        "OneTrust",
                        "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks."
                    )
                }
            }

            else -> PNAPIContentInfoView.a(target as PNAPIContentInfoView, view)
        }
    }
}
