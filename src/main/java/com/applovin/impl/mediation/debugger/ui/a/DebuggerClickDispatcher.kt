/*
 * Dispatches a click to one of eleven branches: modes 0 to 9, plus an else branch for every other
 * value, including negatives. Some branches call static handlers. Others show dialog fragments
 * held by the target, or report a switch state as an event. Each fragment-showing branch first
 * checks isAdded, so a repeated click does not show the same fragment twice. The else branch needs
 * a non-null view.
 */
package com.applovin.impl.mediation.debugger.ui.a

import android.view.View
import androidx.core.os.bundleOf
import com.torverel.ivorysdk.core.PrivacyCenterFragment
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.UI.Helper.g_2
import com.lansano.otpublishers.headless.UI.fragment.g0_2
import com.lansano.otpublishers.headless.UI.fragment.g1_2
import com.lansano.otpublishers.headless.UI.fragment.h_2
import com.lansano.otpublishers.headless.UI.fragment.x0
import com.lansano.otpublishers.headless.Internal.Helper.x_2
import com.smaato.sdk.core.ui.WatermarkImageButton
import com.smaato.sdk.nativead.view.NativeAdRendererImpl
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView
import io.torverel.marketing.promo.ui.MarketingModalDialogFragment
import input.ClearableInputPanel

class DebuggerClickDispatcher(
    val target: Any,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {

        when (mode) {

            0 -> e.b(target as e, view)

            1 -> {
                target as ClearableInputPanel
                val editText = target.editText
                // Clearing the text and calling onInputCleared happen only when the panel has an
                // edit text. Without one, the click does nothing.
                if (editText != null) {
                    editText.text?.clear()
                    target.onInputCleared()
                }
            }

            2 -> PrivacyCenterFragment.d(
                target as PrivacyCenterFragment,
                view
            )

            3 -> {
                target as h_2

                // if it is already added or there is no activity do nothing
                if (target.f.isAdded
                    || target.activity == null
                ) return

                // The arguments carry IS_FILTERED_VENDOR_LIST set to false and must be in place
                // before show is called.
                target.f.arguments =
                    bundleOf("IS_FILTERED_VENDOR_LIST" to false)
                target.f
                    .show(
                        target
                            .requireActivity()
                            .supportFragmentManager,
                        "OT_VENDOR_LIST"
                    )
                // The event with code 12 is built and passed to g_2.s with target.d only after the
                // dialog is shown. If the early return fired, nothing is reported.
                val eventLog = com.lansano.otpublishers.headless.Internal.Event.b(12)
                g_2.s(
                    eventLog,
                    target.d
                )
            }

            4 -> {
                target as g0_2
                if (target.j.isAdded) return
                // requireActivity needs the target to be attached to an activity when the click
                // arrives.
                target.j
                    .show(
                        target
                            .requireActivity()
                            .supportFragmentManager,
                        "OT_SDK_FILTER"
                    )
            }

            5 -> {
                target as x0
                // return if purpose list fragment is already added to activity.
                if (target.i.isAdded) return

                // The result of x_2.b on target.k().g is stored in target.i.r before showing. This
                // dialog goes to the parent fragment manager rather than the activity's.
                target.i.r =
                    x_2.b(
                        target.k().g
                    ) as String?
                target.i
                    .show(
                        target
                            .parentFragmentManager,
                        "OT_VENDOR_FILTER"
                    )
            }

            6 -> {
                // send the toggle state to the UI event listener, then again marked as "iab"
                target as g1_2
                val eventLog = com.lansano.otpublishers.headless.Internal.Event.b(15)
                // b takes target.Q, and c encodes the switch D: checked gives 1, unchecked gives
                // 0.
                eventLog.b = target.Q
                eventLog.c =
                    if (target.D.isChecked)
                        1
                    else
                        0
                // The listener is read from target.d0 again before each send. When it is null,
                // each of the two sends logs its own error, so a missing listener produces two log
                // entries.
                var eventListener = target.d0
                if (eventListener != null) {
                    eventListener.a(eventLog)
                } else {
                    OTLogger.a(
                        6,
                        "OneTrust",
                        "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks."
                    )
                }
                // The same event object is reused, so the second send keeps the first send's b and
                // c, and only e is added. For example, with D checked, both sends carry c = 1.
                eventLog.e = "iab"
                eventListener = target.d0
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

            7 -> WatermarkImageButton.a(
                target as WatermarkImageButton,
                view
            )

            8 -> NativeAdRendererImpl.a(target as NativeAdRendererImpl, view)

            9 -> VideoPlayerView.j(target as VideoPlayerView, view)

            else -> MarketingModalDialogFragment.onCloseButtonClick(
                target as MarketingModalDialogFragment,
                view!!
            )
        }
    }
}
